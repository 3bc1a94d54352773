/*
 * Fires death events for stub entities, with or without a player killer, and after each one reads
 * kills.yml back from disk, so counts must be saved and not only held in memory. Entries are keyed
 * by the killer's UUID, which the stub derives from the name and is therefore the same in every
 * run.
 */
package Events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDeathEvent;
import org.junit.jupiter.api.Test;

import Scan.ServidorPrueba;
import Scan.Scan_2;

class KillsTest extends ServidorPrueba {

	private final Player steve = new Player("Steve");
	private final String ruta = "Players." + steve.getUniqueId();

	private void morir(EntityType tipo, Player killer) {
		server.getPluginManager().callEvent(new EntityDeathEvent(new LivingEntity(tipo, killer)));
	}

	private YamlConfiguration enDisco() {
		return YamlConfiguration.loadConfiguration(new File("plugins/Scan/kills.yml"));
	}

	@Test
	void zombiesKilledByAPlayerAreCountedOnDisk() throws Exception {
		activar();
		morir(EntityType.ZOMBIE, steve);
		morir(EntityType.ZOMBIE, steve);
		assertEquals("Steve", enDisco().getString(ruta + ".name"));
		// Two zombie deaths give "2". getString turns a number into text, so this holds whether
		// the count is stored as a number or a string.
		assertEquals("2", enDisco().getString(ruta + ".Zombie-Kills"));
	}

	@Test
	void otherMobsNoKillerAndKillsOffCountNothing() throws Exception {
		Scan_2 plugin = activar();
		morir(EntityType.SKELETON, steve);
		morir(EntityType.ZOMBIE, null);
		// A skeleton death and a zombie death with no killer leave no section for Steve, so get
		// returns null.
		assertNull(enDisco().get(ruta));
		// Setting this after enabling shows the switch is read at each death.
		plugin.getConfig().set("Config.kills", false);
		morir(EntityType.ZOMBIE, steve);
		assertNull(enDisco().get(ruta));
	}
}
