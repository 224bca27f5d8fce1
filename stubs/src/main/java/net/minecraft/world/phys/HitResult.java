// Stand-in for Minecraft's HitResult (plain, for running the mod here).
package net.minecraft.world.phys;

public abstract class HitResult {}
