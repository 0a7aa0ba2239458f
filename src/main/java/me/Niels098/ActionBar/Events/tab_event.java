/*
 * Handles chat tab-completion events but changes nothing: both the /actionbar branch and every
 * other message leave the event as it was.
 */
package me.Niels098.ActionBar.Events;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatTabCompleteEvent;

public class tab_event implements Listener {

	@EventHandler
	public void onTab(PlayerChatTabCompleteEvent event) {
		if(event.getChatMessage().startsWith("/actionbar")) {
			return;
		}
	}
	
}
