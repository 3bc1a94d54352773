package commands;

import Scan.Scan_2;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Executor of /scan: "version" shows the plugin's version, "reload" reloads config.yml and
 * kills.yml, and anything else shows the usage line.
 */
public class Commands implements CommandExecutor {
	
	private Scan_2 plugin;
	
	public Commands(Scan_2 plugin){
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command comando, String label, String[] args){
		if(args.length > 0 && args[0].equalsIgnoreCase("version")){
			sender.sendMessage(ChatColor.RED + plugin.nombre + ChatColor.LIGHT_PURPLE + " Version: " + ChatColor.AQUA + plugin.version);
		}else if(args.length > 0 && args[0].equalsIgnoreCase("reload")){
			// Events_2 and Kills read the config on every event, so the reload applies from the next one.
			plugin.reloadConfig();
			plugin.reloadKills();
			sender.sendMessage(ChatColor.RED + plugin.nombre + ChatColor.GREEN + " config.yml and kills.yml have been reloaded");
		}else{
			sender.sendMessage(ChatColor.RED + plugin.nombre + ChatColor.YELLOW + " Usage: /" + label + " <version|reload>");
		}
		return true;
	}
}
