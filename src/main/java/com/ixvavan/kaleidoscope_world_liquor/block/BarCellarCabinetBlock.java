/*
 * Provides a single storage block whose only state is a horizontal facing; placement turns it
 * toward the placer, and its entity holds the items. It has no POSITION property and no
 * updateShape, so neighbours never change its state. BarCabinetBlock's isRowCabinet never counts
 * it, because it extends BaseEntityBlock and not BarCabinetBlock.
 */
package com.ixvavan.kaleidoscope_world_liquor.block;

import com.ixvavan.kaleidoscope_world_liquor.block.entity.BarCellarCabinetBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;

import org.jetbrains.annotations.Nullable;

/**
 * 酒窖柜：单独一格、有朝向的储物柜，不与酒柜连成一排。
 */
public class BarCellarCabinetBlock extends BaseEntityBlock {
    public static final EnumProperty<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;

    public BarCellarCabinetBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    @Nullable
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Uses the opposite of the placer's horizontal direction, so the front faces the player; a
        // player looking south places it facing north.
        return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Nullable
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // The entity is the nine-slot variant of the bar cabinet storage.
        return new BarCellarCabinetBlockEntity(pos, state);
    }
}
