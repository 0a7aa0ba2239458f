/*
 * Handles /actionbar for players only. With no arguments it prints a help block; reload re-reads
 * the config and restarts every online player's bar; version shows the running version next to one
 * read from a remote text page. Messages for console senders, missing permissions and unknown
 * arguments come from the messages section of the config.
 */
package me.Niels098.ActionBar.commands;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashSet;

import me.Niels098.ActionBar.Main;
import me.Niels098.ActionBar.actionbar.MainBar;
import me.Niels098.ActionBar.utils.nms.PacketUtils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;

public class MainCommand implements CommandExecutor {

	public static HashSet<TNTPrimed> _tnt = new HashSet<>();
	public String prefix = "§5[§9ActionBar§5] ";
	/**
	 * Remote page whose lines are each shown as the latest version.
	 */
	public String link = "http://pastebin.com/raw/ydBpGfqY";
	
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String alias, String[] args) {
		if(!(sender instanceof Player)) {
	          sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.pl.getConfig().getString("messages.OnlyPlayers")));
	          return true;
	        }
		Player player = (Player)sender;
		if(args.length == 0) {
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8&m---------------"));
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9&lActionBar"));
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7Version: &6" + Main.pl.getDescription().getVersion()));
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7Author: &a&lSampleDev"));
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lCommands:"));
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a/actionbar version"));
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a/actionbar reload"));
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8&m---------------"));
		} else if (args[0].equalsIgnoreCase("reload")) {
			if (player.hasPermission("actionbar.reload")) {
				// The config is reloaded and the success message is sent once per online player,
				// so with three players online the sender sees "Config reloaded." three times.
				for (Player onlinePlayer:Bukkit.getOnlinePlayers()) {
					Main.pl.reloadConfig();
					// Two spaces overwrite the current bar before sendBar cancels the old task and
					// starts a new one.
					PacketUtils.sendActionbar(onlinePlayer, "  ");
					MainBar.sendBar(onlinePlayer);
					player.sendMessage(prefix + "§7Config reloaded.");
					
					// sendBar already ran above, so when the bar is enabled it runs a second time;
					// each call first cancels the task recorded for that name, so one task
					// remains.
					if(!Main.pl.getConfig().getBoolean("actionbar.enabled")) {
						continue;
					} else if (Main.pl.getConfig().getBoolean("actionbar.enabled")) {
						MainBar.sendBar(onlinePlayer);
					}
				
                
            }
		} else {
			player.sendMessage(ChatColor.translateAlternateColorCodes('&',
					Main.pl.getConfig().getString("messages.nopermissions")));
		}
		} else if (args[0].equalsIgnoreCase("version")) {
			// Access needs actionbar.updateCheck, but the denial message is sent only when the
			// player also lacks actionbar.version, so a player who has actionbar.version without
			// actionbar.updateCheck gets no reply.
			if (player.hasPermission("actionbar.updateCheck")) {
				player.sendMessage(prefix + "§7Your version is §a" + Main.pl.getDescription().getVersion());
				try {
					URL news = new URL(link);
				    BufferedReader in = new BufferedReader(new InputStreamReader(news.openStream()));
				    String inputLine;
				    // Each response line becomes its own "latest version" message; on failure the
				    // exception message is appended to the error text.
				    while ((inputLine = in.readLine()) != null) {
			    	    player.sendMessage(prefix + "§7The latest version is §a" + inputLine);
				    }
				    in.close(); 
				} catch (Exception e) {
					player.sendMessage(prefix+"§cCan't get latest release!" + e.getMessage());
				}
			} else if (!player.hasPermission("actionbar.version")) {
				player.sendMessage(ChatColor.translateAlternateColorCodes('&',
						Main.pl.getConfig().getString("messages.nopermissions")));
			}
		} else {
			player.sendMessage(ChatColor.translateAlternateColorCodes('&',
					Main.pl.getConfig().getString("messages.invalidarguments")));
		}
		// Returns true in every case, so Bukkit never prints the command's usage text.
		return true;
	}

}
