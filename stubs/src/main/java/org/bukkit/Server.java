// Stand-in for the Bukkit API and a Minecraft server: loads plugins, runs their commands, stops them.
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	private final PluginManager pluginManager = new PluginManager();
	private final List<JavaPlugin> plugins = new ArrayList<>();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/** Loads and enables each jar in the folder. */
	public void loadPlugins(File folder) throws Exception {
		File[] jars = folder.listFiles((dir, name) -> name.endsWith(".jar"));
		if (jars == null) {
			return;
		}
		Arrays.sort(jars);
		for (File jar : jars) {
			loadPlugin(new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader()));
		}
	}

	/** Loads the plugin whose plugin.yml the class loader holds, and enables it. */
	public JavaPlugin loadPlugin(ClassLoader loader) throws Exception {
		JavaPlugin plugin = JavaPlugin.create(loader, this);
		plugins.add(plugin);
		plugin.onEnable();
		return plugin;
	}

	/** Runs a typed command line, without its slash, for the sender. */
	public void dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split("\\s+");
		for (JavaPlugin plugin : plugins) {
			PluginCommand command = plugin.getCommand(words[0]);
			if (command != null) {
				command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
				return;
			}
		}
		sender.sendMessage("Unknown command: " + words[0]);
	}

	/** Disables every plugin and forgets them, their listeners and commands. */
	public void shutdown() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
		plugins.clear();
		pluginManager.clear();
	}
}
