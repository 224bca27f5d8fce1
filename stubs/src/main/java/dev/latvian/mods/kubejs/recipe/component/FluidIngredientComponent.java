// Stand-in for KubeJS's FluidIngredientComponent.
package dev.latvian.mods.kubejs.recipe.component;

import net.neoforged.neoforge.fluids.crafting.FluidIngredient;

public record FluidIngredientComponent() implements RecipeComponent<FluidIngredient> {
    public static final FluidIngredientComponent FLUID_INGREDIENT = new FluidIngredientComponent();
}
