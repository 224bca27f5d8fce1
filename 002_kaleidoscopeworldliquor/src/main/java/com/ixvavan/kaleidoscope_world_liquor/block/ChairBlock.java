package com.ixvavan.kaleidoscope_world_liquor.block;

import com.ixvavan.kaleidoscope_world_liquor.entity.ChairEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * 吧台凳：右键坐上去。座位是一个看不见的 ChairEntity，凳子没人坐或被拆掉时它自己消失。
 */
public class ChairBlock extends Block {
    private static final VoxelShape SHAPE = Block.box(3.0D, 0.0D, 3.0D, 13.0D, 15.0D, 13.0D);

    public ChairBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        if (level.isClientSide()) {
            return InteractionResult.SUCCESS;
        }
        // A player already riding something, or a stool that already has its seat, is left alone.
        if (player.getVehicle() != null || !level.getEntitiesOfClass(ChairEntity.class, new AABB(pos)).isEmpty()) {
            return InteractionResult.PASS;
        }
        ChairEntity chair = ChairEntity.create(level, pos);
        level.addFreshEntity(chair);
        player.startRiding(chair);
        return InteractionResult.SUCCESS;
    }
}
