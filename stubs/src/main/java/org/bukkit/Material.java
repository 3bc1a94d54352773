// Stand-in for the Bukkit API: the item types that the plugin names, and a helmet that it does not.
package org.bukkit;

public enum Material {
	AIR, ARROW, BOW, CHEST, COMPASS, DIAMOND_HELMET, DIAMOND_SWORD, ENDER_PEARL, IRON_BOOTS, IRON_CHESTPLATE,
	IRON_HELMET, IRON_LEGGINGS, IRON_SWORD, NOTE_BLOCK
}
