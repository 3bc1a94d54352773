/*
 * Checks the plugin's enable and disable: the folders and files it writes under plugins/Scan, that
 * an edited config.yml survives a restart, and the update check against a local HTTP server whose
 * address is passed in the scan.update-url system property. Each call to salida() returns and
 * empties the captured output.
 */
package Scan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import server.UpdateApi;

class Scan_2Test extends ServidorPrueba {

	@Test
	void enableWritesFoldersAndFilesAndKeepsAnEditedConfig() throws Exception {
		activar();
		assertTrue(salida().contains("Has been activated"));
		assertTrue(new File("plugins/Scan/Logs").isDirectory());
		assertTrue(new File("plugins/Scan/kills.yml").isFile());
		// Reading from disk, not from the plugin's in-memory config, proves that the defaults were
		// saved.
		YamlConfiguration escrito = YamlConfiguration.loadConfiguration(config);
		for (String clave : new String[] { "mensaje-bienvenida", "mensaje-bienvenida-texto", "PvP", "kills" }) {
			assertTrue(escrito.contains("Config." + clave), clave);
		}

		// Shutting down disables and forgets the first instance, so the second activar runs
		// onEnable on the edited file, and the test checks it is not reset to false.
		server.shutdown();
		editarConfig("PvP: false", "PvP: true");
		activar();
		assertEquals("true", YamlConfiguration.loadConfiguration(config).getString("Config.PvP"));
	}

	@Test
	void updateCheckNoticesOnlyAnotherShortVersion() throws Exception {
		String[] versiones = { "9.9", "1.0", "12345678" };
		// Of the three answers, only "9.9" must give a notice, and none may report an error.
		boolean[] avisos = { true, false, false };
		for (int i = 0; i < versiones.length; i++) {
			HttpServer api = UpdateApi.start(versiones[i], 0);
			String antes = System.getProperty("scan.update-url");
			// This has to be set before activar, because the check runs while the plugin is
			// enabled. The URL uses the port the server really bound, read from getAddress.
			System.setProperty("scan.update-url", "http://127.0.0.1:" + api.getAddress().getPort() + "/");
			try {
				activar();
			} finally {
				System.setProperty("scan.update-url", antes);
				api.stop(0);
				// Shutting down in every round keeps exactly one enabled plugin for the next
				// activar.
				server.shutdown();
			}
			String texto = salida();
			assertFalse(texto.contains("Error while checking update."), versiones[i]);
			assertEquals(avisos[i], texto.contains("There is a new version available. \u00A7e(\u00A7d" + versiones[i] + "\u00A7e)"), versiones[i]);
		}
	}

	@Test
	void updateCheckWithNothingListeningLeavesThePluginEnabled() throws Exception {
		activar();
		assertTrue(salida().contains("Error while checking update."));
		// The command still answers after the failed check, which shows enabling went on past it.
		server.dispatchCommand(new Player("Steve"), "scan version");
		assertTrue(salida().contains("Version:"));
	}

	@Test
	void disableSaysSo() throws Exception {
		activar();
		server.shutdown();
		assertTrue(salida().contains("Has been deactivated"));
	}
}
