// Stand-in for Minecraft's DoubleTag (plain, for running the mod here).
package net.minecraft.nbt;

public record DoubleTag(double value) implements NumericTag {
    public static DoubleTag valueOf(double value) { return new DoubleTag(value); }

    @Override
    public Number box() { return value; }
}
