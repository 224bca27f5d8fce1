/*
 * Lets a player with an empty hand take a wall record block off a moving contraption. The record
 * item is rebuilt from the block's saved NBT and given to the player. The block is then removed
 * from the contraption, the contraption's bounds are recomputed, the removal is synced and a sound
 * plays. The client only reports the click as handled.
 */
package com.ixvavan.kaleidoscope_world_liquor.compat.create.behaviour;

import com.ixvavan.kaleidoscope_world_liquor.block.WallRecordBlock;
import com.simibubi.create.api.behaviour.interaction.MovingInteractionBehaviour;
import com.simibubi.create.content.contraptions.AbstractContraptionEntity;
import com.sshakusora.kaleidoscope_contraption.util.ContraptionInteractionUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * {@link WallRecordBlock} 的 Contraption 交互行为。
 * <p>只处理空手右键：取出保存的唱片并将方块从 Contraption 中移除；
 * 若手持物品非空则返回 {@code false}。</p>
 */
public class WallRecordMovingInteraction extends MovingInteractionBehaviour {

    @Override
    public boolean handlePlayerInteraction(Player player, InteractionHand hand, BlockPos localPos, AbstractContraptionEntity contraptionEntity) {
        StructureTemplate.StructureBlockInfo info = contraptionEntity.getContraption().getBlocks().get(localPos);
        if (info == null || !(info.state().getBlock() instanceof WallRecordBlock)) {
            return false;
        }
        if (contraptionEntity.level().isClientSide()) {
            return true;
        }
        // A non-empty hand returns false only on the server; the client has already returned true
        // above.
        if (!player.getItemInHand(hand).isEmpty()) {
            return false;
        }
        CompoundTag nbt = info.nbt();
        if (nbt != null && nbt.contains("Record")) {
            // The record is parsed with the level's registry access. copyWithCount(1) hands over a
            // single item whatever count was saved, and an empty parse gives nothing.
            ItemStack savedRecord = ItemStack.parseOptional(contraptionEntity.level().registryAccess(), nbt.getCompound("Record"));
            if (!savedRecord.isEmpty()) {
                ItemHandlerHelper.giveItemToPlayer(player, savedRecord.copyWithCount(1));
            }
        }
        // The block is removed even when no record was stored. Bounds are recalculated after the
        // removal and passed to syncBlockRemoval together with the removed position, so these
        // three calls must keep this order.
        ContraptionInteractionUtil.removeBlockFromContraption(contraptionEntity, localPos);
        AABB bounds = ContraptionInteractionUtil.recalculateBounds(contraptionEntity);
        ContraptionInteractionUtil.syncBlockRemoval(contraptionEntity, bounds, new BlockPos[]{localPos});
        ContraptionInteractionUtil.playSound(
            contraptionEntity,
            localPos,
            SoundEvents.ITEM_FRAME_REMOVE_ITEM,
            SoundSource.PLAYERS,
            1.0F,
            1.0F
        );
        return true;
    }
}
