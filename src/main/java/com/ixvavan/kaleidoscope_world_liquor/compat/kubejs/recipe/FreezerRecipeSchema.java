/*
 * Defines the KubeJS schema for freezer recipes. It has three required keys: a list of item
 * ingredients, a result stack and a fluid ingredient. It also has four optional keys, each with a
 * default.
 */
package com.ixvavan.kaleidoscope_world_liquor.compat.kubejs.recipe;

import dev.latvian.mods.kubejs.recipe.RecipeKey;
import dev.latvian.mods.kubejs.recipe.component.FluidIngredientComponent;
import dev.latvian.mods.kubejs.recipe.component.IngredientComponent;
import dev.latvian.mods.kubejs.recipe.component.ItemStackComponent;
import dev.latvian.mods.kubejs.recipe.component.NumberComponent;
import dev.latvian.mods.kubejs.recipe.component.StringComponent;
import dev.latvian.mods.kubejs.recipe.schema.RecipeSchema;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.neoforge.fluids.crafting.FluidIngredient;

public interface FreezerRecipeSchema {
    /**
     * The items are read as a list, so a recipe can ask for several separate item ingredients.
     */
    RecipeKey<List<Ingredient>> INGREDIENTS = IngredientComponent.INGREDIENT.instance().asList().inputKey("ingredients");

    RecipeKey<ItemStack> RESULT = ItemStackComponent.ITEM_STACK.outputKey("result");

    RecipeKey<FluidIngredient> FLUID = FluidIngredientComponent.FLUID_INGREDIENT.inputKey("fluid");

    /**
     * When a script leaves this out, the recipe uses 1000 units of fluid.
     */
    RecipeKey<Integer> FLUID_AMOUNT = NumberComponent.INT.otherKey("fluid_amount").optional(1000);

    /**
     * When a script leaves this out, the craft time is 200.
     */
    RecipeKey<Integer> CRAFT_TIME = NumberComponent.INT.otherKey("craft_time").optional(200);

    /**
     * When omitted, this falls back to the snow block texture path.
     */
    RecipeKey<String> TEXTURE = StringComponent.STRING.otherKey("texture").optional("minecraft:block/snow");

    /**
     * An omitted carrier becomes Ingredient.EMPTY rather than null, so readers get a real
     * ingredient that matches nothing.
     */
    RecipeKey<Ingredient> CARRIER = IngredientComponent.INGREDIENT.otherKey("carrier").optional(Ingredient.EMPTY);

    /**
     * The schema keeps keys in this order, so texture comes before fluid_amount and craft_time
     * even though it is declared after them. Scripts that pass arguments by position must follow
     * this order.
     */
    RecipeSchema SCHEMA = new RecipeSchema(
            INGREDIENTS,
            RESULT,
            FLUID,
            TEXTURE,
            FLUID_AMOUNT,
            CRAFT_TIME,
            CARRIER
    );
}
