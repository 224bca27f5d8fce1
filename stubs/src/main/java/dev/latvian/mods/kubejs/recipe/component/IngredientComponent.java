// Stand-in for KubeJS's IngredientComponent.
package dev.latvian.mods.kubejs.recipe.component;

import net.minecraft.world.item.crafting.Ingredient;

public record IngredientComponent() implements RecipeComponent<Ingredient> {
    public static final IngredientComponent INGREDIENT = new IngredientComponent();

    public RecipeComponent<Ingredient> instance() { return this; }
}
