// Stand-in: Bukkit's PlayerChatTabCompleteEvent.
package org.bukkit.event.player;

public class PlayerChatTabCompleteEvent {

	private String message;

	/**
	 * The message is never set, so this stub always returns null; Bukkit returns the chat text
	 * being completed.
	 */
	public String getChatMessage() {
		return message;
	}

}
