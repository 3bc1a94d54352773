// Stand-in for the Bukkit API: what a plugin's plugin.yml says of it.
package org.bukkit.plugin;

import java.io.Reader;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {

	private final String name;
	private final String version;
	private final String main;
	private final Set<String> commands;

	public PluginDescriptionFile(Reader reader) {
		Map<?, ?> yml = new Yaml().load(reader);
		// A missing key becomes the text "null" here, while Bukkit rejects such a plugin.yml.
		name = String.valueOf(yml.get("name"));
		version = String.valueOf(yml.get("version"));
		main = String.valueOf(yml.get("main"));
		Map<?, ?> declared = (Map<?, ?>) yml.get("commands");
		commands = declared == null ? Collections.emptySet() : declared.keySet().stream().map(String::valueOf).collect(Collectors.toSet());
	}

	public String getName() {
		return name;
	}

	public String getVersion() {
		return version;
	}

	public String getMain() {
		return main;
	}

	public Set<String> getCommands() {
		return commands;
	}
}
