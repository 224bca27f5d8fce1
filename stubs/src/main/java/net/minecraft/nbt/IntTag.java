// Stand-in for Minecraft's IntTag (plain, for running the mod here).
package net.minecraft.nbt;

public record IntTag(int value) implements NumericTag {
    public static IntTag valueOf(int value) { return new IntTag(value); }

    @Override
    public Number box() { return value; }
}
