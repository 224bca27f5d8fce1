// Stand-in for Minecraft's ItemDisplayContext (where an item is shown).
package net.minecraft.world.item;

public enum ItemDisplayContext {
    FIXED
}
