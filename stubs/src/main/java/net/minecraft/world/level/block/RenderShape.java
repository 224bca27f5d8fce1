// Stand-in for Minecraft's RenderShape (plain, for running the mod here).
package net.minecraft.world.level.block;

public enum RenderShape { INVISIBLE, MODEL }
