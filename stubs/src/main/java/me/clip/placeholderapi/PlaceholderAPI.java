// Stand-in: PlaceholderAPI, knowing %player_name% alone.
package me.clip.placeholderapi;

import org.bukkit.entity.Player;

/**
 * Expands only %player_name%, unlike PlaceholderAPI, which expands every registered placeholder.
 */
public class PlaceholderAPI {

	public static String setPlaceholders(Player player, String text) {
		return text.replace("%player_name%", player.getName());
	}

}
