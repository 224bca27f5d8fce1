/*
 * Holds the input a freezer recipe is matched against: one fluid stack plus a list of item slots.
 * The standard RecipeInput calls see only the item slots. Equality and hashing cover both the
 * fluid and the items, so two inputs match only when both sides match.
 */
package com.ixvavan.kaleidoscope_world_liquor.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeInput;
import net.neoforged.neoforge.fluids.FluidStack;

/**
 * 同时容纳一个流体槽和若干普通物品槽，供冰冻机配方使用
 */
public final class FreezerRecipeInput implements RecipeInput {
    private final FluidStack fluid;
    private final NonNullList<ItemStack> items;

    public FreezerRecipeInput(FluidStack fluid, NonNullList<ItemStack> items) {
        this.fluid = fluid;
        this.items = items;
    }

    public FluidStack fluid() {
        return this.fluid;
    }

    public NonNullList<ItemStack> items() {
        return this.items;
    }

    @Override
    public ItemStack getItem(int index) {
        return this.items.get(index);
    }

    @Override
    public int size() {
        return this.items.size();
    }

    @Override
    public boolean isEmpty() {
        // The input counts as empty only when the fluid is empty and the default RecipeInput check
        // finds every item slot empty. A fluid alone therefore makes it non-empty.
        return this.fluid.isEmpty() && RecipeInput.super.isEmpty();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FreezerRecipeInput other)) {
            return false;
        }
        // The fluid must match on amount, fluid type and data components, and the items must match
        // slot by slot with the same count, item and components.
        return this.fluid.getAmount() == other.fluid.getAmount()
                && FluidStack.isSameFluidSameComponents(this.fluid, other.fluid)
                && ItemStack.listMatches(this.items, other.items);
    }

    @Override
    public int hashCode() {
        // This mixes in the fluid type and amount, then each slot in order. An empty slot adds 0.
        // For example, a fluid hashing to h with 1000 units gives 31*h+1000 before any slot is
        // added. Fluid components are left out, which still agrees with equals because equal
        // inputs share the same fluid.
        int hash = this.fluid.getFluid().hashCode();
        hash = 31 * hash + this.fluid.getAmount();
        for (ItemStack stack : this.items) {
            hash = 31 * hash + (stack.isEmpty() ? 0 : ItemStack.hashItemAndComponents(stack));
        }
        return hash;
    }
}
