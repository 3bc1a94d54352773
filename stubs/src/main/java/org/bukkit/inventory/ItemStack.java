// Stand-in for the Bukkit API: an amount of one item type, with its enchantments.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;

public class ItemStack {

	private final Material type;
	private int amount;
	private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	/** A copy with another amount. */
	ItemStack copy(int newAmount) {
		ItemStack copy = new ItemStack(type, newAmount);
		copy.enchantments.putAll(enchantments);
		return copy;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	void setAmount(int amount) {
		this.amount = amount;
	}

	public void addEnchantment(Enchantment enchantment, int level) {
		if (level < 1 || level > enchantment.getMaxLevel() || !enchantment.canEnchantItem(type)) {
			throw new IllegalArgumentException(enchantment + " " + level + " does not fit " + type);
		}
		enchantments.put(enchantment, level);
	}

	/** Same type and enchantments, whatever the amount. */
	boolean isSimilar(ItemStack other) {
		// Bukkit's isSimilar also compares durability and other item metadata, while this stub
		// compares only type and enchantments.
		return other != null && type == other.type && enchantments.equals(other.enchantments);
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ItemStack && isSimilar((ItemStack) other) && amount == ((ItemStack) other).amount;
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, amount, enchantments);
	}

	@Override
	public String toString() {
		return type + " x" + amount + (enchantments.isEmpty() ? "" : " " + enchantments);
	}
}
