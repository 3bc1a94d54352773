// Stand-in for the Bukkit API: an offline-mode player, whose UUID follows from the name.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity implements CommandSender {

	private final String name;
	private final UUID uuid;
	private final PlayerInventory inventory = new PlayerInventory();

	public Player(String name) {
		super(EntityType.PLAYER, null);
		this.name = name;
		this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return uuid;
	}

	/** Prints the message with the player's name in front. */
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/** The armour slots, which the inventory holds too. */
	public PlayerInventory getEquipment() {
		return inventory;
	}
}
