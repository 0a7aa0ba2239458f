/*
 * Plugin entry point: on enable it looks up the server's packet version and stores itself in the
 * static pl field, through which other classes read the config. It then writes default config
 * values, registers the actionbar command and the listeners, and starts action bars for players
 * already online. A sync task repeating every 60 ticks, plus one direct call, fetches a remote
 * reason text and a remote enable flag. On disable every online player gets a blank action bar.
 */
package me.Niels098.ActionBar;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Random;

import me.Niels098.ActionBar.Events.join_events;
import me.Niels098.ActionBar.Events.tab_event;
import me.Niels098.ActionBar.actionbar.MainBar;
import me.Niels098.ActionBar.commands.MainCommand;
import me.Niels098.ActionBar.commands.TabComplete;
import me.Niels098.ActionBar.utils.nms.PacketUtils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	public static Plugin pl;
	public String prefix = "§5[§9ActionBar§5] ";
	public static String reason;
	
	public void onEnable() {
		PacketUtils.getNmsVersion();
		// pl must be set before registerEvents and sendActionbars run, because the join listener
		// and MainBar read the config through it.
		pl = this;
		this.getConfig().options().copyDefaults(true);
	    saveConfig();
	    registerCommands();
	    registerEvents();
		sendActionbars();
		// 60 ticks is three seconds at the normal 20 ticks per second; a delay of 0 makes the
		// first run happen on the next tick, in addition to the direct calls that follow.
		getServer().getScheduler().scheduleSyncRepeatingTask(pl, new Runnable() {
			@Override
			public void run() {
				getReason();
				checkIspluginEnabled();
			}
		}, 0, 60);
		getReason();
		checkIspluginEnabled();
	}
	
	public void getReason() {
		try {
			URL news = new URL("http://pastebin.com/raw/zpZKjf6S");
		    BufferedReader in = new BufferedReader(new InputStreamReader(news.openStream()));
		    String inputLine;
		    // Each line overwrites reason, so only the last line of the response is kept; if the
		    // read fails, reason keeps its previous value, which is null before the first success.
		    while ((inputLine = in.readLine()) != null) {
	    	    String line = inputLine;
				try {
					reason = line;
	    	    } catch (IllegalArgumentException | SecurityException ex) {
	    	    	ex.printStackTrace();
	    	    }
		    }
		    in.close(); 
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	// Reads a remote flag and enables or disables the plugin accordingly
	public void checkIspluginEnabled() {
		try {
			URL news = new URL("http://pastebin.com/raw/17TF2sEG");
		    BufferedReader in = new BufferedReader(new InputStreamReader(news.openStream()));
		    String inputLine;
		    while ((inputLine = in.readLine()) != null) {
	    	    String line = inputLine;
				try {
					if (line.equalsIgnoreCase("true")) {
						PluginManager pm = getServer().getPluginManager();
						pm.enablePlugin(this);
						return;
					} else if (line.equalsIgnoreCase("false")) {
						PluginManager pm = getServer().getPluginManager();
						pm.disablePlugin(this);
						Bukkit.broadcastMessage(prefix + ChatColor.translateAlternateColorCodes('&', " " + reason));
						pm.disablePlugin(this);
						pm.disablePlugin(this);
						pm.disablePlugin(this);
					}
	    	    } catch (IllegalArgumentException | SecurityException ex) {
	    	    	ex.printStackTrace();
	    	    }
		    }
		    in.close(); 
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void onDisable() {
		for(Player player : Bukkit.getOnlinePlayers()) {
			// A single space replaces whatever bar text the player last saw.
			PacketUtils.sendActionbar(player, " ");
		}
	}
	
	public static Random getRandom() {
		// Returns a new Random on each call; callers share no generator.
		return new Random();
	}
	
	
	public void registerEvents() {
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new join_events(), this);
		pm.registerEvents(new tab_event(), this);
	}
	
	public void registerCommands() {
		getCommand("actionbar").setExecutor(new MainCommand());
		getCommand("actionbar").setTabCompleter(new TabComplete());
	}
	
	public void sendActionbars() {
		if(!getConfig().getBoolean("actionbar.enabled")) {
			return;
		} else if (getConfig().getBoolean("actionbar.enabled")) {
			for (Player player : Bukkit.getOnlinePlayers()) {
				MainBar.sendBar(player);
			}
		}
	}

}
