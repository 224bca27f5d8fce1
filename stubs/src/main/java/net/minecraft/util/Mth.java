// Stand-in for Minecraft's Mth (maths helpers; plain, for running the mod here).
package net.minecraft.util;

public final class Mth {
    public static int floor(double value) { return (int) Math.floor(value); }

    public static float clamp(float value, float min, float max) { return Math.min(Math.max(value, min), max); }

    public static int nextInt(RandomSource random, int min, int max) { return min >= max ? min : random.nextInt(max - min + 1) + min; }
}
