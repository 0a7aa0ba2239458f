// Stand-in: a Minecraft chat component.
package net.minecraft.server.v1_8_R3;

public interface IChatBaseComponent {
}
