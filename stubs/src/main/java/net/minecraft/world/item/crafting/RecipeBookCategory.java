// Stand-in for Minecraft's RecipeBookCategory (plain, for running the mod here).
package net.minecraft.world.item.crafting;

public class RecipeBookCategory {
    public static final RecipeBookCategory MISC = new RecipeBookCategory();
}
