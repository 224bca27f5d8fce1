/*
 * Turns a right-click on the block into sitting. The server spawns a ChairEntity at the block and
 * makes the player ride it. It does nothing if the player is already riding something or a seat
 * already exists in the block's space.
 */
package com.ixvavan.kaleidoscope_world_liquor.block;

import com.ixvavan.kaleidoscope_world_liquor.entity.ChairEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;

/**
 * 吧台凳：右键坐上去。座位是一个看不见的 ChairEntity，凳子没人坐或被拆掉时它自己消失。
 */
public class ChairBlock extends Block {
    public ChairBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        if (level.isClientSide()) {
            // The client only reports success; spawning and riding the seat happen on the server
            // alone.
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
