// Stand-in: Bukkit's FileConfiguration, falling back to the plug-in's own config.yml.
package org.bukkit.configuration.file;

import java.util.*;

public class FileConfiguration {

	private final Object values;
	private final Object defaults;

	public FileConfiguration(Object values, Object defaults) {
		this.values = values;
		this.defaults = defaults;
	}

	private Object get(String path) {
		Object value = find(values, path);
		return value != null ? value : find(defaults, path);
	}

	private static Object find(Object section, String path) {
		for (String key : path.split("\\.")) {
			section = section instanceof Map ? ((Map<?, ?>) section).get(key) : null;
		}
		return section;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public int getInt(String path) {
		// Throws when neither map holds the path; Bukkit returns 0.
		return ((Number) get(path)).intValue();
	}

	public String getString(String path) {
		return (String) get(path);
	}

	public List<String> getStringList(String path) {
		// Gives null when absent; Bukkit gives an empty list.
		return (List<String>) get(path);
	}

	public FileConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean copy) {
	}

}
