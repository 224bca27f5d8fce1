// Stand-in for Kaleidoscope Tavern's drink block entity.
package com.github.ysbbbbbb.kaleidoscopetavern.blockentity;

import com.github.ysbbbbbb.kaleidoscopetavern.KaleidoscopeTavern;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class DrinkBlockEntity extends BlockEntity {
    public DrinkBlockEntity(BlockPos pos, BlockState state) { super(KaleidoscopeTavern.DRINK.get(), pos, state); }
}
