/*
 * Suggests the sub-commands version and reload for the first argument only, keeping those that
 * start with the typed text in any letter case; any other argument count gets an empty list.
 */
package me.Niels098.ActionBar.commands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class TabComplete implements TabCompleter {

	@Override
	public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
		List<String> completions = new ArrayList<>();
		for (String sub : new String[] { "version", "reload" }) {
			if (args.length == 1 && sub.startsWith(args[0].toLowerCase())) {
				completions.add(sub);
			}
		}
		return completions;
	}

}
