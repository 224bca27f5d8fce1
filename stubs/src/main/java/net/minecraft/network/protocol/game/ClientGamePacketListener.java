// Stand-in for Minecraft's ClientGamePacketListener (the client side of game packets; plain, for running the mod here).
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
