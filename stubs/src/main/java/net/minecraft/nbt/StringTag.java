// Stand-in for Minecraft's StringTag (plain, for running the mod here).
package net.minecraft.nbt;

public record StringTag(String value) implements Tag {
    public static StringTag valueOf(String value) { return new StringTag(value); }
}
