/*
 * Handles the two clicks on a record hung on a wall, with WallRecordBlockEntity holding the stack.
 * useItemOn returns TRY_WITH_EMPTY_HAND for an empty hand, which passes the click on to
 * useWithoutItem. There the record, if any, goes back to the player and the block itself is
 * removed. Both paths return SUCCESS on the client before touching the entity, so every state
 * change happens on the server.
 */
package com.ixvavan.kaleidoscope_world_liquor.block;

import com.ixvavan.kaleidoscope_world_liquor.block.entity.WallRecordBlockEntity;
import com.ixvavan.kaleidoscope_world_liquor.util.ItemUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

/**
 * 墙上唱片：手持唱片右键挂上一张；空手右键取回唱片，方块随之消失（与 Create 装置上的行为一致）。
 */
public class WallRecordBlock extends BaseEntityBlock {
    public WallRecordBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Nullable
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new WallRecordBlockEntity(pos, state);
    }

    protected InteractionResult useItemOn(ItemStack held, BlockState state, Level level, BlockPos pos, Player player,
            InteractionHand hand, BlockHitResult hit) {
        if (held.isEmpty()) {
            // Lets the click fall through to useWithoutItem, the only path that takes a record
            // back.
            return InteractionResult.TRY_WITH_EMPTY_HAND;
        }
        // Only a playable record fits, and only while none is held.
        if (!held.has(DataComponents.JUKEBOX_PLAYABLE)
                || !(level.getBlockEntity(pos) instanceof WallRecordBlockEntity wallRecord)
                || !wallRecord.getRecord().isEmpty()) {
            return InteractionResult.PASS;
        }
        if (level.isClientSide()) {
            return InteractionResult.SUCCESS;
        }
        // Stores a one-item copy, so a held stack of two leaves one in a survival player's hand
        // and one on the wall.
        wallRecord.setRecord(held.copyWithCount(1));
        // Creative players keep their record while a copy is hung.
        if (!player.isCreative()) {
            held.shrink(1);
        }
        level.playSound(null, pos, SoundEvents.ITEM_FRAME_ADD_ITEM, SoundSource.BLOCKS, 1.0F, 1.0F);
        return InteractionResult.SUCCESS;
    }

    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        if (!(level.getBlockEntity(pos) instanceof WallRecordBlockEntity wallRecord)) {
            return InteractionResult.PASS;
        }
        if (level.isClientSide()) {
            return InteractionResult.SUCCESS;
        }
        ItemStack record = wallRecord.getRecord();
        // Cleared first, so preRemoveSideEffects does not drop a second copy.
        wallRecord.setRecord(ItemStack.EMPTY);
        if (!record.isEmpty()) {
            // The player receives a one-item copy of the stored stack.
            ItemUtils.giveItemToPlayer(player, record.copyWithCount(1));
        }
        // The block is removed even when no record was held, so one empty-hand click takes down an
        // empty hanger.
        level.removeBlock(pos, false);
        // Played at the old position after removal; the null player argument means the click sound
        // is not suppressed for anyone.
        level.playSound(null, pos, SoundEvents.ITEM_FRAME_REMOVE_ITEM, SoundSource.PLAYERS, 1.0F, 1.0F);
        return InteractionResult.SUCCESS;
    }
}
