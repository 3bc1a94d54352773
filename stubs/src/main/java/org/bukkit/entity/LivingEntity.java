// Stand-in for the Bukkit API: a mob or player, and the player that killed it.
package org.bukkit.entity;

public class LivingEntity {

	private final EntityType type;
	private final Player killer;

	public LivingEntity(EntityType type, Player killer) {
		this.type = type;
		this.killer = killer;
	}

	public EntityType getType() {
		return type;
	}

	/** The player that killed it, or null. */
	public Player getKiller() {
		return killer;
	}
}
