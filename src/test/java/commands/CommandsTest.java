/*
 * Runs /scan through the stub server's dispatchCommand, which splits the line on whitespace and
 * passes the words after "scan" to the executor registered for the command that plugin.yml
 * declares. It checks the three replies: version, reload and the usage line.
 */
package commands;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.junit.jupiter.api.Test;

import Scan.ServidorPrueba;

class CommandsTest extends ServidorPrueba {

	private final Player steve = new Player("Steve");

	@Test
	void versionAnswersThePluginYmlVersion() throws Exception {
		String version = activar().getDescription().getVersion();
		// Discards the enable output, so the next check sees only the command's reply.
		salida();
		server.dispatchCommand(steve, "scan version");
		assertTrue(salida().contains("[Steve] \u00A7c\u00A7b\u00A7l[ \u00A7d\u00A7lScan \u00A7b\u00A7l]\u00A7d Version: \u00A7b" + version));
	}

	@Test
	void reloadMakesTheNextJoinFollowTheEditedConfig() throws Exception {
		activar();
		// Only the file changes here. The loaded config still says true until the reload.
		editarConfig("mensaje-bienvenida: true", "mensaje-bienvenida: false");
		server.dispatchCommand(steve, "scan reload");
		assertTrue(salida().contains("reloaded"));
		server.getPluginManager().callEvent(new PlayerJoinEvent(steve));
		assertFalse(salida().contains("Welcome"));
		// Slot 0 is filled, so the join still handed out the lobby items with the greeting off.
		assertNotNull(steve.getInventory().getItem(0));
	}

	@Test
	void noWordGivesTheUsageLine() throws Exception {
		activar();
		server.dispatchCommand(steve, "scan");
		assertTrue(salida().contains("Usage: /scan <version|reload>"));
	}
}
