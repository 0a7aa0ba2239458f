/*
 * Runs one repeating sync task per player that cycles through the configured actionbar.text lines,
 * applying & colour codes, %n newlines and PlaceholderAPI placeholders. When actionbar.rawlink is
 * true it sends each line read from the actionbar.link URL instead. Task ids are kept by player
 * name, so a new call replaces the player's old task.
 */
package me.Niels098.ActionBar.actionbar;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import me.Niels098.ActionBar.Main;
import me.Niels098.ActionBar.utils.nms.PacketUtils;
import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class MainBar {
	
	/**
	 * Maps player name to scheduler task id; entries are overwritten on each call and are not
	 * removed when a player leaves.
	 */
	static Map<String, Integer> tasks = new HashMap<>();

	public static void sendBar(Player player) {
		// -1 is used when no task is recorded. The cancel comes before the enabled check, so a
		// call made while the bar is disabled still stops the existing bar.
		Bukkit.getServer().getScheduler().cancelTask(tasks.getOrDefault(player.getName(), -1));
		if (!Main.pl.getConfig().getBoolean("actionbar.enabled")) {
			return;
		} {
			tasks.put(player.getName(), Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(Main.pl, new Runnable() {
				int barnumber = 0;

				@Override
				public void run() {
					// The index wraps at the list size, e.g. with 3 lines it goes 0, 1, 2, 0; the
					// size is re-read on each run, so a shorter list after a reload is followed.
					if (barnumber >= Main.pl.getConfig().getStringList("actionbar.text").size()) {
						barnumber = 0;
					}
					String text = ChatColor.translateAlternateColorCodes('&', Main.pl.getConfig().getStringList("actionbar.text").get(barnumber)).replaceAll("%n", "\n");
					text = PlaceholderAPI.setPlaceholders(player, text);
					barnumber ++;
					if (!Main.pl.getConfig().getBoolean("actionbar.rawlink")) {
						try {
							PacketUtils.sendActionbar(player, text);
		        	    } catch (IllegalArgumentException | SecurityException ex) {
		        	    	ex.printStackTrace();
		        	    }
					} if (Main.pl.getConfig().getBoolean("actionbar.rawlink")) {
					try {
						URL news = new URL(Main.pl.getConfig().getString("actionbar.link"));
					    BufferedReader in = new BufferedReader(new InputStreamReader(news.openStream()));
					    String inputLine;
					    while ((inputLine = in.readLine()) != null) {
							try {
								String line = PlaceholderAPI.setPlaceholders(player, inputLine);
								PacketUtils.sendActionbar(player, ChatColor.translateAlternateColorCodes('&', line));
			        	    } catch (IllegalArgumentException | SecurityException ex) {
			        	    	ex.printStackTrace();
			        	    }
					    }
					    in.close(); 
					} catch (Exception e) {
						e.printStackTrace();
					}
					}
					
				}
			}, 0, Main.pl.getConfig().getInt("actionbar.interval")));
		}
}
}
