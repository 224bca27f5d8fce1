// Stand-in for Minecraft's RecipeAccess (a level's recipes; on the server, its RecipeManager).
package net.minecraft.world.item.crafting;

public interface RecipeAccess {
}
