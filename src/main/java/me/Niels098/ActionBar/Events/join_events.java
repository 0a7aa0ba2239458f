/*
 * Starts the repeating action bar task for each joining player, but only while the config flag
 * actionbar.enabled is true; otherwise the join is ignored.
 */
package me.Niels098.ActionBar.Events;

import me.Niels098.ActionBar.Main;
import me.Niels098.ActionBar.actionbar.MainBar;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class join_events implements Listener {
	
	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		if(!Main.pl.getConfig().getBoolean("actionbar.enabled")) {
			return;
		} else if (Main.pl.getConfig().getBoolean("actionbar.enabled")) {
			MainBar.sendBar(event.getPlayer());
		}
    }

}
