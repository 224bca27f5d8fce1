/*
 * Defines a freezer recipe in which a fluid of at least a set amount plus four positional item
 * slots produce a result item after a craft time. It also carries a texture identifier for the
 * result and an optional ingredient that the player's held item must match to take the result out.
 * The matching checks the fluid first and then each slot in order.
 */
package com.ixvavan.kaleidoscope_world_liquor.crafting;

import com.ixvavan.kaleidoscope_world_liquor.init.ModRecipes;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.fluids.FluidStack;

public class FreezerRecipe implements Recipe<FreezerRecipeInput> {

    private final FluidStack inputFluid;
    /**
     * Positional slot ingredients: matches reads indices 0 through 3, so the list needs at least
     * four entries, and Ingredient.EMPTY marks a slot that must stay empty.
     */
    private final NonNullList<Ingredient> ingredients;
    private final ItemStack resultItem;
    private final int craftTime;
    private final Identifier resultTexture;
    /**
     * An empty ingredient here lets any held item, including an empty hand, extract the result.
     */
    private final Ingredient extractIngredient;

    public FreezerRecipe(FluidStack inputFluid, NonNullList<Ingredient> ingredients,
                         ItemStack resultItem, int craftTime, Identifier resultTexture,
                         Ingredient extractIngredient) {
        this.inputFluid = inputFluid;
        this.ingredients = ingredients;
        this.resultItem = resultItem;
        this.craftTime = craftTime;
        this.resultTexture = resultTexture;
        this.extractIngredient = extractIngredient;
    }

    public boolean matches(FluidStack fluid, NonNullList<ItemStack> items, Level level) {
        // The fluid must be the same kind and at least the recipe amount, and more is allowed;
        // with a 1000 requirement, 1500 in the tank passes while 500 fails.
        if (!fluid.getFluid().isSame(this.inputFluid.getFluid()) || fluid.getAmount() < this.inputFluid.getAmount()) {
            return false;
        }

        // Slots are compared by index rather than as a shapeless set, so the items list must also
        // hold at least four stacks.
        for (int i = 0; i < 4; i++) {
            Ingredient ing = this.ingredients.get(i);
            ItemStack invStack = items.get(i);
            // A slot whose ingredient is empty matches only an empty stack,
            // so stray items reject the recipe.
            if (ing.isEmpty()) {
                if (!invStack.isEmpty()) return false;
            } else {
                if (!ing.test(invStack)) return false;
            }
        }
        return true;
    }

    public boolean canExtract(ItemStack heldItem) {
        if (this.extractIngredient.isEmpty()) return true;
        return this.extractIngredient.test(heldItem);
    }

    @Override
    public boolean matches(FreezerRecipeInput input, Level level) {
        // The input carries the tank's fluid as well as the slots, so it goes to the fluid and
        // item-list overload.
        return matches(input.fluid(), input.items(), level);
    }

    @Override
    public ItemStack assemble(FreezerRecipeInput input, HolderLookup.Provider registries) {
        // A fresh copy on each call keeps callers from altering the stored result used by later
        // crafts.
        return this.resultItem.copy();
    }

    @Override
    public RecipeSerializer<FreezerRecipe> getSerializer() {
        return ModRecipes.FREEZER_SERIALIZER.get();
    }

    @Override
    public RecipeType<FreezerRecipe> getType() {
        return ModRecipes.FREEZER_TYPE.get();
    }

    public NonNullList<Ingredient> getIngredients() {
        return this.ingredients;
    }

    public FluidStack getInputFluid() {
        return this.inputFluid;
    }

    public ItemStack getResultItem() {
        // Hands out the stored stack itself, unlike assemble; callers should not modify it.
        return this.resultItem;
    }

    public int getCraftTime() {
        return this.craftTime;
    }

    public Identifier getResultTexture() {
        return this.resultTexture;
    }

    public Ingredient getExtractIngredient() {
        return this.extractIngredient;
    }

    public ItemStack getExtractDisplayStack() {
        if (this.extractIngredient.isEmpty()) return ItemStack.EMPTY;
        // The first listed item is used for display; an ingredient that lists no items gives an
        // empty stack instead of failing.
        ItemStack[] items = this.extractIngredient.getItems();
        return items.length > 0 ? items[0] : ItemStack.EMPTY;
    }

    /**
     * Placeholder with no fluid, four empty slots, no result and a null texture, so
     * getResultTexture returns null for it.
     */
    public static final FreezerRecipe EMPTY = new FreezerRecipe(
            FluidStack.EMPTY,
            NonNullList.withSize(4, Ingredient.EMPTY),
            ItemStack.EMPTY,
            0,
            null,
            Ingredient.EMPTY
    );
}
