// Stand-in for Minecraft's ChunkPos (plain, for running the mod here).
package net.minecraft.world.level;

public record ChunkPos(int x, int z) {}
