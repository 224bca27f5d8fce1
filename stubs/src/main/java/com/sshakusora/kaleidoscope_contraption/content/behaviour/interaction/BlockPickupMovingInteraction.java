// Stand-in for Kaleidoscope Contraption's shared pick-up interaction (plain, for running the mod here).
package com.sshakusora.kaleidoscope_contraption.content.behaviour.interaction;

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

// An empty hand takes the block back as its item and the block leaves the contraption.
public abstract class BlockPickupMovingInteraction extends MovingInteractionBehaviour {
    protected abstract ItemStack itemFor(StructureTemplate.StructureBlockInfo info);

    @Override
    public boolean handlePlayerInteraction(Player player, InteractionHand activeHand, BlockPos localPos,
                                           AbstractContraptionEntity contraptionEntity) {
        StructureTemplate.StructureBlockInfo info = contraptionEntity.getContraption().getBlocks().get(localPos);
        if (info == null || info.state().isAir() || !player.getItemInHand(activeHand).isEmpty()) {
            return false;
        }
        if (contraptionEntity.level().isClientSide()) {
            return true;
        }
        ItemStack item = itemFor(info);
        if (!item.isEmpty()) {
            ItemHandlerHelper.giveItemToPlayer(player, item);
        }
        ContraptionInteractionUtil.removeBlockFromContraption(contraptionEntity, localPos);
        AABB bounds = ContraptionInteractionUtil.recalculateBounds(contraptionEntity);
        ContraptionInteractionUtil.syncBlockRemoval(contraptionEntity, bounds, new BlockPos[]{localPos});
        ContraptionInteractionUtil.playSound(contraptionEntity, localPos, SoundEvents.ITEM_PICKUP, SoundSource.PLAYERS, 1.0f, 1.0f);
        return true;
    }

    protected static CompoundTag nbtOf(StructureTemplate.StructureBlockInfo info) {
        return info.nbt() == null ? new CompoundTag() : info.nbt();
    }
}
