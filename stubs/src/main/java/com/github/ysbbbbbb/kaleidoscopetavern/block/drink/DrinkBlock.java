// Stand-in for Kaleidoscope Tavern's drink block.
package com.github.ysbbbbbb.kaleidoscopetavern.block.drink;

import com.github.ysbbbbbb.kaleidoscopetavern.KaleidoscopeTavern;
import com.github.ysbbbbbb.kaleidoscopetavern.blockentity.DrinkBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class DrinkBlock extends Block implements EntityBlock {
    public DrinkBlock(BlockBehaviour.Properties properties) { super(properties); }

    // Only blocks valid for the drink type (its own, or added by BlockEntityTypeAddBlocksEvent) get the block entity.
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return KaleidoscopeTavern.DRINK.get().isValid(state) ? new DrinkBlockEntity(pos, state) : null;
    }
}
