// Stand-in for the Bukkit API: the kinds of entity.
package org.bukkit.entity;

public enum EntityType {
	PLAYER, ZOMBIE, SKELETON
}
