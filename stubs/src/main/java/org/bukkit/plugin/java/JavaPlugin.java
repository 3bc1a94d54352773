// Stand-in for the Bukkit API: a plugin's main class, created by the server from its plugin.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin {

	// Handed to the constructor, so that the subclass's field initialisers see them.
	private static PluginDescriptionFile nextDescription;
	private static ClassLoader nextLoader;
	private static Server nextServer;

	private final PluginDescriptionFile description = nextDescription;
	private final ClassLoader loader = nextLoader;
	private final Server server = nextServer;
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private FileConfiguration config;

	protected JavaPlugin() {
		if (description != null) {
			for (String name : description.getCommands()) {
				commands.put(name, new PluginCommand());
			}
		}
	}

	/** Reads plugin.yml from the class loader and creates the main class that it names. */
	public static synchronized JavaPlugin create(ClassLoader loader, Server server) throws Exception {
		try (Reader yml = new InputStreamReader(loader.getResourceAsStream("plugin.yml"), StandardCharsets.UTF_8)) {
			nextDescription = new PluginDescriptionFile(yml);
			nextLoader = loader;
			nextServer = server;
			return loader.loadClass(nextDescription.getMain()).asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
		} finally {
			nextDescription = null;
			nextLoader = null;
			nextServer = null;
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public Server getServer() {
		return server;
	}

	/** The command that plugin.yml declares, or null. */
	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	public File getDataFolder() {
		return new File("plugins", description.getName());
	}

	public InputStream getResource(String name) {
		return loader.getResourceAsStream(name);
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	/** Loads config.yml from the data folder, with the jar's config.yml as its defaults. */
	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml"));
		InputStream defaults = getResource("config.yml");
		if (defaults != null) {
			config.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(defaults, StandardCharsets.UTF_8)));
		}
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(getDataFolder(), "config.yml"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
