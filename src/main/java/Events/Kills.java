/*
 * Listens for entity deaths and keeps a running zombie kill count for each player in the plugin's
 * kills store, keyed by the killer's UUID. It counts only while the config value at Config.kills
 * reads "true". Each counted kill also rewrites the player's name and saves the store to disk.
 */
package Events;

import Scan.Scan_2;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;

public class Kills implements Listener {
	
	/**
	 * Owning plugin, which supplies both the main config and the kills store.
	 */
	private Scan_2 plugin;
	
	public Kills(Scan_2 plugin){
		this.plugin = plugin;
	}

	 /* ***************************
     * 		Contador de Zombie
     *    KILLs de cada Jugador 
     ****************************/
	
	@EventHandler
	public void ZombieKill(EntityDeathEvent event){
		Player killer = event.getEntity().getKiller();
		EntityType mob = event.getEntityType();
		FileConfiguration config = plugin.getConfig();
		String path = "Config.kills";
		// The setting is read as text, so only the exact string "true" enables counting.
		if(!config.getString(path).equals("true")){
			return;
		}else if(killer != null && killer.getType().equals(EntityType.PLAYER) && mob.equals(EntityType.ZOMBIE)){
			FileConfiguration kills = plugin.getKills();
			kills.set("Players." + killer.getUniqueId() + ".name", killer.getName());
			// On a player's first counted kill there is no entry yet, so the count starts at 1.
			if(!kills.contains("Players." + killer.getUniqueId() + ".Zombie-Kills")){
				kills.set("Players." + killer.getUniqueId() + ".Zombie-Kills", 1);
				plugin.saveKills();
				return;
			}else{
				// The stored value is read back as text and parsed, so a stored 4 becomes 5.
				int ZombieKills = Integer.valueOf(kills.getString("Players." + killer.getUniqueId() + ".Zombie-Kills"));
				kills.set("Players." + killer.getUniqueId() + ".Zombie-Kills", ZombieKills + 1);
				plugin.saveKills();
				return;
			}
		}
	}
	
}
