/*
 * Static helpers that return a player's name and UUID straight from the Player object.
 */
package me.Niels098.ActionBar.placeholders;

import java.util.UUID;

import org.bukkit.entity.Player;

public class PlayerPlaceholders {

	public static String getName(Player player) {
		return player.getName();
	}
	
	public static UUID getUniqueId(Player player) {
		return player.getUniqueId();
	}
}
