// Stand-in for a Minecraft server's console: loads plugins/ and plays the lines typed on standard input.
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public final class Main {

	private static final Map<String, Player> players = new HashMap<>();

	private Main() {
	}

	private static Player player(String name) {
		// A player is created the first time a line names it, and no join event fires, whereas on
		// a real server a Player exists only once someone connects.
		return players.computeIfAbsent(name, Player::new);
	}

	public static void main(String[] args) throws Exception {
		Server server = Bukkit.getServer();
		server.loadPlugins(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String typed;
		while ((typed = in.readLine()) != null && !typed.trim().equals("stop")) {
			String line = typed.trim();
			String[] w = line.split("\\s+");
			if (w[0].isEmpty()) {
				continue;
			} else if (w[0].startsWith("/")) {
				// Here only slash-prefixed lines reach the console sender, while a real server
				// console also accepts commands typed without the slash.
				server.dispatchCommand(Bukkit.getConsoleSender(), line.substring(1));
			} else if (w.length > 1 && w[1].startsWith("/")) {
				server.dispatchCommand(player(w[0]), line.substring(w[0].length()).trim().substring(1));
			} else if (w[0].equals("join") && w.length == 2) {
				server.getPluginManager().callEvent(new PlayerJoinEvent(player(w[1])));
			} else if (w[0].equals("kill") && w.length == 3) {
				Player killer = w[1].equals("-") ? null : player(w[1]);
				server.getPluginManager().callEvent(new EntityDeathEvent(new LivingEntity(EntityType.valueOf(w[2]), killer)));
			} else if (w[0].equals("give") && (w.length == 4 || w.length == 5)) {
				ItemStack item = new ItemStack(Material.valueOf(w[3]), w.length == 5 ? Integer.parseInt(w[4]) : 1);
				if (w[2].matches("\\d+")) {
					player(w[1]).getInventory().setItem(Integer.parseInt(w[2]), item);
				} else {
					player(w[1]).getEquipment().setItem(EquipmentSlot.valueOf(w[2]), item);
				}
			} else if (w[0].equals("inv") && w.length == 2) {
				PlayerInventory inventory = player(w[1]).getInventory();
				for (int slot = 0; slot < 36; slot++) {
					if (inventory.getItem(slot) != null) {
						System.out.println(slot + ": " + inventory.getItem(slot));
					}
				}
				for (EquipmentSlot slot : EquipmentSlot.values()) {
					if (inventory.getItem(slot).getType() != Material.AIR) {
						System.out.println(slot + ": " + inventory.getItem(slot));
					}
				}
			} else {
				System.out.println("Lines: join NAME | kill NAME|- TYPE | give NAME SLOT MATERIAL [AMOUNT] | inv NAME | [NAME] /COMMAND WORDS | stop");
			}
		}
		server.shutdown();
	}
}
