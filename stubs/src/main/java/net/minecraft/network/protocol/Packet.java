// Stand-in for Minecraft's network Packet (plain, for running the mod here).
package net.minecraft.network.protocol;

public interface Packet<T> {
}
