// Stand-in for Minecraft's ItemOwner (what holds a rendered item).
package net.minecraft.world.entity;

public interface ItemOwner {
}
