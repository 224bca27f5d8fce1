// Stand-in for KubeJS's FluidIngredientComponent (plain, for running the mod here).
package dev.latvian.mods.kubejs.recipe.component;

import net.neoforged.neoforge.fluids.crafting.FluidIngredient;

public record FluidIngredientComponent(String typeName) implements RecipeComponent<FluidIngredient> {
    public static final FluidIngredientComponent FLUID_INGREDIENT = new FluidIngredientComponent("fluid_ingredient");
}
