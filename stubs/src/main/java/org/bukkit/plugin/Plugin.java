// Stand-in: Bukkit's Plugin.
package org.bukkit.plugin;

import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {

	FileConfiguration getConfig();

	void reloadConfig();

	PluginDescriptionFile getDescription();

}
