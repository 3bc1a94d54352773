// Stand-in for the Bukkit API: a player's 36 slots (0 to 8 the hotbar) and armour.
package org.bukkit.inventory;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;

public class PlayerInventory {

	private final ItemStack[] slots = new ItemStack[36];
	private final Map<EquipmentSlot, ItemStack> armour = new EnumMap<>(EquipmentSlot.class);

	/** The stack in the slot, or null when it is empty. */
	public ItemStack getItem(int slot) {
		return slots[slot];
	}

	/** Puts a copy of the stack in the slot; null empties it. */
	public void setItem(int slot, ItemStack item) {
		slots[slot] = item == null ? null : item.copy(item.getAmount());
	}

	/** The armour piece, or an AIR stack when the slot is empty. */
	public ItemStack getItem(EquipmentSlot slot) {
		ItemStack item = armour.get(slot);
		return item == null ? new ItemStack(Material.AIR, 0) : item;
	}

	public void setItem(EquipmentSlot slot, ItemStack item) {
		if (item == null) {
			armour.remove(slot);
		} else {
			armour.put(slot, item.copy(item.getAmount()));
		}
	}

	/** True only where one slot holds a stack equal to the item, amount included. */
	public boolean contains(ItemStack item) {
		for (ItemStack stack : slots) {
			if (item.equals(stack)) {
				return true;
			}
		}
		return false;
	}

	/** Takes up to each item's amount from similar stacks; returns, by argument index, what was left. */
	public HashMap<Integer, ItemStack> removeItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < items.length; i++) {
			int wanted = items[i].getAmount();
			for (int slot = 0; slot < slots.length && wanted > 0; slot++) {
				if (items[i].isSimilar(slots[slot])) {
					int taken = Math.min(wanted, slots[slot].getAmount());
					wanted -= taken;
					slots[slot].setAmount(slots[slot].getAmount() - taken);
					if (slots[slot].getAmount() == 0) {
						slots[slot] = null;
					}
				}
			}
			if (wanted > 0) {
				left.put(i, items[i].copy(wanted));
			}
		}
		return left;
	}
}
