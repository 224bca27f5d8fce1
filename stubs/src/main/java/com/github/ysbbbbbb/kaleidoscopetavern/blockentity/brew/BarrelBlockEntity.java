// Stand-in for Kaleidoscope Tavern's brewing barrel block entity.
package com.github.ysbbbbbb.kaleidoscopetavern.blockentity.brew;

import com.github.ysbbbbbb.kaleidoscopetavern.KaleidoscopeTavern;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BarrelBlockEntity extends BlockEntity {
    private int brewLevel;
    private int brewTime;

    public BarrelBlockEntity(BlockPos pos, BlockState state) { super(KaleidoscopeTavern.BARREL.get(), pos, state); }

    public int getBrewLevel() { return brewLevel; }

    private int getBrewTimeForLevel() { return 1200 * (brewLevel + 1); }

    // Hands out one item of the finished drink stack.
    public ItemStack extractOneOutput(ItemStack result) { return result.split(1); }
}
