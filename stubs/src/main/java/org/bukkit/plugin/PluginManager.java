// Stand-in: Bukkit's PluginManager.
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager {

	void registerEvents(Listener listener, Plugin plugin);

	void enablePlugin(Plugin plugin);

	void disablePlugin(Plugin plugin);

}
