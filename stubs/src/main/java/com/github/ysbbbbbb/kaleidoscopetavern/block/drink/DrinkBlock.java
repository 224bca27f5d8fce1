// Stand-in for Kaleidoscope Tavern's drink block (plain, for running the mod here).
package com.github.ysbbbbbb.kaleidoscopetavern.block.drink;

import com.github.ysbbbbbb.kaleidoscopetavern.blockentity.DrinkBlockEntity;
import com.github.ysbbbbbb.kaleidoscopetavern.init.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class DrinkBlock extends Block implements EntityBlock {
    public DrinkBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Only blocks that are valid for the drink type (its own, or added through
        // BlockEntityTypeAddBlocksEvent) get the block entity.
        return ModBlockEntities.DRINK.get().isValid(state) ? new DrinkBlockEntity(pos, state) : null;
    }
}
