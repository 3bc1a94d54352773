// Stand-in for the Bukkit API: a FileConfiguration read from and written to YAML with snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	/** A missing file gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file) {
		if (!file.exists()) {
			return new YamlConfiguration();
		}
		try {
			return loadConfiguration(new FileReader(file, StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new IllegalArgumentException("Cannot read " + file, e);
		}
	}

	/** Reads the reader to its end and closes it. */
	public static YamlConfiguration loadConfiguration(Reader reader) {
		YamlConfiguration config = new YamlConfiguration();
		Object data;
		try (reader) {
			data = new Yaml().load(reader);
		} catch (IOException e) {
			throw new IllegalArgumentException("Cannot read the configuration", e);
		}
		if (data instanceof Map) {
			config.root = sections((Map<?, ?>) data);
		}
		return config;
	}

	/** Copies the loaded maps with their keys as text, as dotted paths read them. */
	private static Map<String, Object> sections(Map<?, ?> map) {
		Map<String, Object> section = new LinkedHashMap<>();
		for (Map.Entry<?, ?> entry : map.entrySet()) {
			Object value = entry.getValue();
			section.put(String.valueOf(entry.getKey()), value instanceof Map ? sections((Map<?, ?>) value) : value);
		}
		return section;
	}

	@Override
	protected void write(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = new FileWriter(file, StandardCharsets.UTF_8)) {
			new Yaml(options).dump(root, writer);
		}
	}
}
