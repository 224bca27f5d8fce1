// Stand-in for Minecraft's StringRepresentable (values with a serialized name; plain, for running the mod here).
package net.minecraft.util;

public interface StringRepresentable {
    String getSerializedName();
}
