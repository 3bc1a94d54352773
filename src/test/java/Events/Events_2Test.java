/*
 * Fires join events at the plugin that activar loads, and checks what the player is sent and holds
 * afterwards for each setting of the Config.mensaje-bienvenida and Config.PvP switches. Each test
 * enables the plugin first and then changes the config in memory, relying on the join handling to
 * read those values when the event fires. Stub players print their messages with "[name] " in
 * front, so the greeting is read back through salida().
 */
package Events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.junit.jupiter.api.Test;

import Scan.ServidorPrueba;
import Scan.Scan_2;

class Events_2Test extends ServidorPrueba {

	private void entrar(Player player) {
		// callEvent prints a handler's exception instead of throwing it, so a failing join handler
		// shows up only as failed assertions.
		server.getPluginManager().callEvent(new PlayerJoinEvent(player));
	}

	/**
	 * The lobby hotbar is one compass in slot 0, one chest in slot 4 and one note block in slot 8.
	 * Stub equality also compares amount and enchantments.
	 */
	private void assertLobby(PlayerInventory inv) {
		assertEquals(new ItemStack(Material.COMPASS, 1), inv.getItem(0));
		assertEquals(new ItemStack(Material.CHEST, 1), inv.getItem(4));
		assertEquals(new ItemStack(Material.NOTE_BLOCK, 1), inv.getItem(8));
	}

	@Test
	void welcomeOnGreetsWithColoursAndName() throws Exception {
		activar();
		entrar(new Player("Steve"));
		// Both the player's name prefix and the name inside the colour-coded greeting must match,
		// so this fails if the codes or the name substitution change.
		assertTrue(salida().contains("[Steve] \u00A7b\u00A7lWelcome to the server, \u00A7dSteve\u00A7b\u00A7l!"));
	}

	@Test
	void welcomeOffAndPvpOnSetsLobbyAndStripsTheKit() throws Exception {
		Scan_2 plugin = activar();
		plugin.getConfig().set("Config.mensaje-bienvenida", false);
		plugin.getConfig().set("Config.PvP", true);
		Player steve = new Player("Steve");
		PlayerInventory inv = steve.getInventory();
		// In the stub, getEquipment and getInventory return the same object, so armour set here
		// reads back through inv.getItem(EquipmentSlot).
		steve.getEquipment().setItem(EquipmentSlot.HEAD, new ItemStack(Material.IRON_HELMET, 1));
		steve.getEquipment().setItem(EquipmentSlot.CHEST, new ItemStack(Material.IRON_CHESTPLATE, 1));
		inv.setItem(10, new ItemStack(Material.ENDER_PEARL, 2));
		inv.setItem(11, new ItemStack(Material.ARROW, 15));
		ItemStack knockback = new ItemStack(Material.BOW, 1);
		// Level 2 is the highest level the stub allows for ARROW_KNOCKBACK, and only on a BOW. A
		// higher level throws.
		knockback.addEnchantment(Enchantment.ARROW_KNOCKBACK, 2);
		inv.setItem(12, knockback);
		inv.setItem(13, new ItemStack(Material.BOW, 1));
		Player alex = new Player("Alex");
		alex.getInventory().setItem(10, new ItemStack(Material.ENDER_PEARL, 5));
		alex.getInventory().setItem(6, new ItemStack(Material.DIAMOND_SWORD, 1));
		alex.getEquipment().setItem(EquipmentSlot.HEAD, new ItemStack(Material.DIAMOND_HELMET, 1));

		entrar(steve);
		entrar(alex);

		assertLobby(inv);
		assertEquals(new ItemStack(Material.IRON_SWORD, 1), inv.getItem(6));
		// An empty armour slot comes back from the stub as an AIR stack, not null, so the test
		// compares types.
		assertEquals(Material.AIR, inv.getItem(EquipmentSlot.HEAD).getType());
		assertEquals(Material.AIR, inv.getItem(EquipmentSlot.CHEST).getType());
		// Slots 10 to 12 (2 pearls, 15 arrows, the knockback bow) must be emptied, while the plain
		// bow in 13 stays. That bow is not similar because its enchantments differ.
		assertNull(inv.getItem(10));
		assertNull(inv.getItem(11));
		assertNull(inv.getItem(12));
		assertEquals(new ItemStack(Material.BOW, 1), inv.getItem(13));
		// If 2 pearls were taken from Alex through removeItem, 3 would remain. Asserting 5 pins
		// that a stack of a different amount is left alone.
		assertEquals(new ItemStack(Material.ENDER_PEARL, 5), alex.getInventory().getItem(10));
		assertEquals(Material.AIR, alex.getInventory().getItem(EquipmentSlot.HEAD).getType());
	}

	@Test
	void welcomeOffAndPvpOffOnlySetsLobby() throws Exception {
		// PvP keeps its config.yml value, which Scan_2Test shows to be false.
		activar().getConfig().set("Config.mensaje-bienvenida", false);
		Player steve = new Player("Steve");
		steve.getEquipment().setItem(EquipmentSlot.HEAD, new ItemStack(Material.IRON_HELMET, 1));
		entrar(steve);
		assertLobby(steve.getInventory());
		assertNull(steve.getInventory().getItem(6));
		assertEquals(new ItemStack(Material.IRON_HELMET, 1), steve.getInventory().getItem(EquipmentSlot.HEAD));
	}
}
