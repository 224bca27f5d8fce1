/*
 * Handles a player's click on a freezer carried by a moving Create contraption, working on a
 * virtual block entity for that contraption position instead of a placed block. Once the block is
 * confirmed as a freezer, the server checks in a fixed priority order: a running freezer shows its
 * remaining time, crouching toggles the lid and may start crafting, and an open lid lets the
 * player take output, take back an item, pour or draw fluid with a bucket, or insert the held
 * item. Changed block states are written back through ContraptionVirtualBlockEntities.setBlock,
 * and giveBucketBack returns an empty bucket after pouring.
 */
package com.ixvavan.kaleidoscope_world_liquor.compat.create;

import com.ixvavan.kaleidoscope_world_liquor.block.FreezerBlock;
import com.ixvavan.kaleidoscope_world_liquor.blockentity.FreezerBlockEntity;
import com.ixvavan.kaleidoscope_world_liquor.fluids.MilkFluid;
import com.github.ysbbbbbb.kaleidoscopetavern.util.fluids.CustomFluidTank;
import com.zurrtum.create.api.behaviour.interaction.MovingInteractionBehaviour;
import com.zurrtum.create.content.contraptions.AbstractContraptionEntity;

import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariant;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Prediction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

public class FreezerMovingInteraction extends MovingInteractionBehaviour {

    @Override
    public boolean handlePlayerInteraction(Player player, InteractionHand hand, BlockPos localPos, AbstractContraptionEntity contraptionEntity) {
        StructureTemplate.StructureBlockInfo info = ContraptionBlocks.getInfo(contraptionEntity, localPos);
        if (info == null || !(info.state().getBlock() instanceof FreezerBlock)) {
            return false;
        }
        // The client reports the click as handled without touching anything, so all freezer
        // changes in this method happen on the server.
        if (contraptionEntity.level().isClientSide()) {
            return true;
        }
        if (ContraptionVirtualBlockEntities.getOrCreateBlockEntity(contraptionEntity, localPos, info) instanceof FreezerBlockEntity freezer) {
            BlockState state = info.state();
            if (state.getValue(FreezerBlock.WORKING)) {
                // Progress counts ticks, so dividing by 20 gives whole seconds; for example, a
                // maximum of 600 and a progress of 150 give 450 / 20 = 22. Math.max keeps the
                // figure at zero if progress has passed the maximum.
                int remaining = Math.max(0, (freezer.getMaxProgress() - freezer.getProgress()) / 20);
                player.sendOverlayMessage(Component.translatable("message.kaleidoscope_world_liquor.freezer.remaining_time", remaining));
                return true;
            }
            if (player.isCrouching()) {
                if (state.getValue(FreezerBlock.OPEN)) {
                    // The lid always closes, but WORKING is only set when tryStartCrafting
                    // succeeds, so a failed start just shuts the freezer.
                    boolean success = freezer.tryStartCrafting();
                    state = state.setValue(FreezerBlock.OPEN, false);
                    state = success ? state.setValue(FreezerBlock.WORKING, true) : state;
                    if (success) {
                        player.sendOverlayMessage(Component.translatable("message.kaleidoscope_world_liquor.freezer.start_crafting"));
                    }
                    ContraptionBlocks.playSound(contraptionEntity, localPos, SoundEvents.BARREL_CLOSE, SoundSource.BLOCKS, 1, 1);
                } else {
                    state = state.setValue(FreezerBlock.OPEN, true);
                    ContraptionBlocks.playSound(contraptionEntity, localPos, SoundEvents.BARREL_OPEN, SoundSource.BLOCKS, 1, 1);
                }
                // BlockState is immutable and setValue returns a new state, so the result must be
                // written back or the toggle is lost.
                ContraptionVirtualBlockEntities.setBlock(contraptionEntity, localPos, state);
                return true;
            }
            // A closed, idle freezer swallows ordinary clicks so they do nothing.
            if (!state.getValue(FreezerBlock.OPEN)) {
                return true;
            }
            ItemStack held = player.getItemInHand(hand);
            // Finished output is served before any other use, and the click is consumed even if
            // extraction fails.
            if (freezer.hasOutput()) {
                if (freezer.extractOutput(player, hand)) {
                    ContraptionBlocks.playSound(contraptionEntity, localPos, SoundEvents.ITEM_PICKUP, SoundSource.BLOCKS, 1, 1);
                }
                return true;
            }
            if (freezer.extractItem(player, held)) {
                ContraptionBlocks.playSound(contraptionEntity, localPos, SoundEvents.ITEM_FRAME_REMOVE_ITEM, SoundSource.BLOCKS, 0.8f, 1.1f);
                return true;
            }
            if (held.isEmpty()) {
                return true;
            }
            // The tank counts as empty when it has no fluid variant or when it holds zero
            // millibuckets.
            boolean tankEmpty = freezer.tank.isResourceBlank() || freezer.tank.getFluidAmountMb() == 0;
            if (held.is(Items.MILK_BUCKET) && tankEmpty) {
                // 81_000 is one bucket in Fabric's droplet units. The milk bucket is checked first
                // and mapped to MilkFluid.STILL; filling only happens when the tank is empty, so
                // fluids never mix.
                freezer.tank.fill(FluidVariant.of(MilkFluid.STILL), 81_000, CustomFluidTank.FluidAction.EXECUTE);
                giveBucketBack(player, hand, held);
                ContraptionBlocks.playSound(contraptionEntity, localPos, SoundEvents.BUCKET_EMPTY, SoundSource.BLOCKS, 1, 1);
                return true;
            }
            if (held.getItem() instanceof BucketItem bucket) {
                Fluid content = bucket.getContent();
                if (content != Fluids.EMPTY && tankEmpty) {
                    freezer.tank.fill(FluidVariant.of(content), 81_000, CustomFluidTank.FluidAction.EXECUTE);
                    giveBucketBack(player, hand, held);
                    ContraptionBlocks.playSound(contraptionEntity, localPos, SoundEvents.BUCKET_EMPTY, SoundSource.BLOCKS, 1, 1);
                    return true;
                }
                // An empty bucket draws from the tank only when it holds at least 1000 mB, and
                // then removes one bucket's worth and hands back the filled bucket.
                if (content == Fluids.EMPTY && !freezer.tank.isResourceBlank() && freezer.tank.getFluidAmountMb() >= 1000) {
                    ItemStack filled = new ItemStack(freezer.tank.getResource().getFluid().getBucket());
                    freezer.tank.drain(81_000, CustomFluidTank.FluidAction.EXECUTE);
                    player.setItemInHand(hand, ItemUtils.createFilledResult(held, player, filled));
                    ContraptionBlocks.playSound(contraptionEntity, localPos, SoundEvents.BUCKET_FILL, SoundSource.BLOCKS, 1, 1);
                    return true;
                }
            }
            // Anything not handled above is offered as an ingredient; the click counts as handled
            // whether or not insertion succeeds.
            if (freezer.insertItem(held, player)) {
                ContraptionBlocks.playSound(contraptionEntity, localPos, SoundEvents.ITEM_FRAME_ADD_ITEM, SoundSource.BLOCKS, 0.8f, 1.1f);
            }
            return true;
        }
        return false;
    }

    /**
     * Uses up one filled bucket and returns an empty one, except in creative where the stack is
     * left alone. If that was the last bucket, the empty bucket goes into the used hand; otherwise
     * it is added to the inventory and dropped if the inventory is full.
     */
    private void giveBucketBack(Player player, InteractionHand hand, ItemStack held) {
        if (player.isCreative()) {
            return;
        }
        held.shrink(1);
        ItemStack bucket = new ItemStack(Items.BUCKET);
        if (held.isEmpty()) {
            player.setItemInHand(hand, bucket);
        } else if (!player.getInventory().add(bucket)) {
            player.drop(bucket, false, Prediction.PREDICTED);
        }
    }
}
