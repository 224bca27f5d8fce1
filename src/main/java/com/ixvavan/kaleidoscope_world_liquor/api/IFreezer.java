/*
 * Declares the operations a freezer type exposes: reading crafting progress and its maximum,
 * starting crafting, inserting and extracting items for a player and hand, querying output and
 * emptiness, a comparator signal, and its fluid tank.
 */
package com.ixvavan.kaleidoscope_world_liquor.api;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;

/**
 * Freezer 的统一接口。
 */
public interface IFreezer {

    int getProgress();

    int getMaxProgress();

    boolean tryStartCrafting();

    boolean startCraftingAndUpdateState();

    boolean insertItem(ItemStack stack, Player player, InteractionHand hand);

    boolean extractItem(Player player, ItemStack heldStack);

    boolean extractOutput(Player player, InteractionHand hand);

    boolean hasOutput();

    boolean isEmpty();

    int getComparatorSignal();

    FluidTank getFluidTank();
}
