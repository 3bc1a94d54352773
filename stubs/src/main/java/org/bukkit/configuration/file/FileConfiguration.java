// Stand-in for the Bukkit API: nested sections addressed by dotted paths, with defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class FileConfiguration {

	public static class Options {
		boolean copyDefaults;

		public Options copyDefaults(boolean value) {
			copyDefaults = value;
			return this;
		}
	}

	protected Map<String, Object> root = new LinkedHashMap<>();
	private FileConfiguration defaults;
	private final Options options = new Options();

	public Options options() {
		return options;
	}

	public void setDefaults(FileConfiguration defaults) {
		this.defaults = defaults;
	}

	public Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		if (value == null && defaults != null) {
			return defaults.get(path);
		}
		return value;
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	/** The text of a plain value, else null. */
	public String getString(String path) {
		Object value = get(path);
		// For a section, Bukkit returns its text form, while this stub returns null.
		return value == null || value instanceof Map ? null : value.toString();
	}

	/** Sets the value, creating the sections on its path; null removes it. */
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for (int i = 0; i < keys.length - 1; i++) {
			Object next = section.get(keys[i]);
			if (!(next instanceof Map)) {
				next = new LinkedHashMap<String, Object>();
				section.put(keys[i], next);
			}
			section = (Map<String, Object>) next;
		}
		if (value == null) {
			section.remove(keys[keys.length - 1]);
		} else {
			section.put(keys[keys.length - 1], value);
		}
	}

	/** Writes the values, with the defaults that they lack when copyDefaults is on. */
	public void save(File file) throws IOException {
		if (options.copyDefaults && defaults != null) {
			copyMissing(defaults.root, root);
		}
		File parent = file.getAbsoluteFile().getParentFile();
		if (!parent.exists() && !parent.mkdirs()) {
			throw new IOException("Cannot create " + parent);
		}
		write(file);
	}

	protected abstract void write(File file) throws IOException;

	@SuppressWarnings("unchecked")
	private static void copyMissing(Map<String, Object> from, Map<String, Object> to) {
		for (Map.Entry<String, Object> entry : from.entrySet()) {
			Object own = to.get(entry.getKey());
			if (entry.getValue() instanceof Map) {
				if (!(own instanceof Map)) {
					own = new LinkedHashMap<String, Object>();
					to.put(entry.getKey(), own);
				}
				copyMissing((Map<String, Object>) entry.getValue(), (Map<String, Object>) own);
			} else if (own == null) {
				to.put(entry.getKey(), entry.getValue());
			}
		}
	}
}
