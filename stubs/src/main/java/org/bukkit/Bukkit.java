// Stand-in: Bukkit's static access to the stand-in server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.craftbukkit.v1_8_R3.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;

/**
 * Broadcasts reach every player, skipping Bukkit's bukkit.broadcast.user permission check.
 */
public class Bukkit {

	public static CraftServer server;

	public static CraftServer getServer() {
		return server;
	}

	public static Collection<CraftPlayer> getOnlinePlayers() {
		return server.players.values();
	}

	public static void broadcastMessage(String message) {
		getOnlinePlayers().forEach(player -> player.sendMessage(message));
		server.sendMessage(message);
	}

}
