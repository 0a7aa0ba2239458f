/*
 * Sends a player an action bar message by building the server's chat packet through reflection,
 * with position byte 2 for the action bar, and passing it to the player's connection.
 * getNmsVersion must run first, since it stores the package version from which sendActionbar names
 * the server classes.
 */
package me.Niels098.ActionBar.utils.nms;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PacketUtils {

	private static String version;

	public static String getNmsVersion() {
		// For org.bukkit.craftbukkit.v1_8_R3.CraftServer the fourth dot-separated part is v1_8_R3.
		version = Bukkit.getServer().getClass().getName().split("\\.")[3];
		return version;
	}

	public static void sendActionbar(Player player, String text) {
		String nms = "net.minecraft.server." + version + ".";
		try {
			Object component = Class.forName(nms + "ChatComponentText").getConstructor(String.class).newInstance(text);
			Object packet = Class.forName(nms + "PacketPlayOutChat").getConstructor(Class.forName(nms + "IChatBaseComponent"), byte.class).newInstance(component, (byte) 2);
			Object handle = player.getClass().getMethod("getHandle").invoke(player);
			Object connection = handle.getClass().getField("playerConnection").get(handle);
			connection.getClass().getMethod("sendPacket", Class.forName(nms + "Packet")).invoke(connection, packet);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
	}

}
