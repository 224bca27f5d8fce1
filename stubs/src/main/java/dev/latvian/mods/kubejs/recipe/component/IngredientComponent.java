// Stand-in for KubeJS's IngredientComponent (plain, for running the mod here).
package dev.latvian.mods.kubejs.recipe.component;

import net.minecraft.world.item.crafting.Ingredient;

public record IngredientComponent(String typeName) implements RecipeComponent<Ingredient> {
    public static final IngredientComponent INGREDIENT = new IngredientComponent("ingredient");

    public RecipeComponent<Ingredient> instance() {
        return this;
    }
}
