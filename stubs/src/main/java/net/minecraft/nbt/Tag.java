// Stand-in for Minecraft's NBT Tag (plain, for running the mod here).
package net.minecraft.nbt;

public interface Tag {
    default Tag copy() { return this; }
}
