// Stand-in for Minecraft's NumericTag (plain, for running the mod here).
package net.minecraft.nbt;

public interface NumericTag extends Tag {
    Number box();
}
