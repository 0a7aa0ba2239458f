// Stand-in: a player, its own Minecraft handle and connection; its permissions are its op status.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.UUID;

import net.minecraft.server.v1_8_R3.*;
import org.bukkit.entity.Player;

public class CraftPlayer implements Player {

	public final CraftPlayer playerConnection = this;
	final String name;
	boolean op;

	CraftPlayer(String name) {
		this.name = name;
	}

	public CraftPlayer getHandle() {
		return this;
	}

	/**
	 * Only prints chat packets at position 2; other positions are dropped and other packet types
	 * throw.
	 */
	public void sendPacket(Packet packet) {
		PacketPlayOutChat chat = (PacketPlayOutChat) packet;
		if (chat.position == 2) {
			System.out.println("[" + name + " action bar] " + ((ChatComponentText) chat.component).text);
		}
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(name.getBytes());
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public boolean hasPermission(String permission) {
		return op;
	}

}
