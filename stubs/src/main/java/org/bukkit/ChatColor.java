// Stand-in: Bukkit's ChatColor.
package org.bukkit;

public class ChatColor {

	public static String translateAlternateColorCodes(char alternate, String text) {
		// Keeps the code letter's case here; Bukkit lowercases it after the §.
		return text.replaceAll("\\Q" + alternate + "\\E([0-9a-fk-orA-FK-OR])", "\u00a7$1");
	}

}
