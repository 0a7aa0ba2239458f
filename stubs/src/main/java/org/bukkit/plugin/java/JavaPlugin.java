// Stand-in: Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.plugin.*;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin implements Plugin {

	public PluginDescriptionFile description;
	public File configFile;
	public boolean enabled;
	private FileConfiguration config;

	public void onEnable() {
	}

	public void onDisable() {
	}

	public CraftServer getServer() {
		return Bukkit.getServer();
	}

	public Command getCommand(String name) {
		return Bukkit.getServer().commands.get(name);
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public void reloadConfig() {
		try (InputStream in = configFile.exists() ? new FileInputStream(configFile) : null) {
			config = new FileConfiguration(in == null ? null : new Yaml().load(in), new Yaml().load(getClass().getResourceAsStream("/config.yml")));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Only copies the bundled config.yml when no file exists and never writes loaded values;
	 * Bukkit's saveConfig writes getConfig() to the file.
	 */
	public void saveConfig() {
		try {
			if (!configFile.exists()) {
				configFile.getParentFile().mkdirs();
				Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

}
