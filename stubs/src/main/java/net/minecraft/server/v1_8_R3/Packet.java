// Stand-in: a Minecraft packet.
package net.minecraft.server.v1_8_R3;

public interface Packet {
}
