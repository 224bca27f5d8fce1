// Stand-in for Minecraft's Position (x/y/z in the world; plain, for running the mod here).
package net.minecraft.core;

public interface Position {
    double x();

    double y();

    double z();
}
