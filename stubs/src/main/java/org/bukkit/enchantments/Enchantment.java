// Stand-in for the Bukkit API: an enchantment, its maximum level and the item it fits.
package org.bukkit.enchantments;

import org.bukkit.Material;

public final class Enchantment {

	public static final Enchantment ARROW_KNOCKBACK = new Enchantment("ARROW_KNOCKBACK", 2, Material.BOW);

	private final String name;
	private final int maxLevel;
	private final Material fits;

	private Enchantment(String name, int maxLevel, Material fits) {
		this.name = name;
		this.maxLevel = maxLevel;
		this.fits = fits;
	}

	public int getMaxLevel() {
		return maxLevel;
	}

	public boolean canEnchantItem(Material type) {
		return type == fits;
	}

	@Override
	public String toString() {
		return name;
	}
}
