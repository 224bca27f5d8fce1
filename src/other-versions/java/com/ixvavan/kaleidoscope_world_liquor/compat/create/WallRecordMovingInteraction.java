/*
 * On the server, an empty-handed click on a wall record block in a contraption removes that block
 * and gives the player its stored record, decoded from the "Record" entry of the block's saved
 * NBT. A click with any held item is left unhandled by returning false.
 */
package com.ixvavan.kaleidoscope_world_liquor.compat.create;

import com.ixvavan.kaleidoscope_world_liquor.block.WallRecordBlock;
import com.zurrtum.create.content.contraptions.AbstractContraptionEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Prediction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

public class WallRecordMovingInteraction extends BlockEntityDelegatingMovingInteraction {

    @Override
    public boolean handlePlayerInteraction(Player player, InteractionHand hand, BlockPos localPos, AbstractContraptionEntity contraptionEntity) {
        StructureTemplate.StructureBlockInfo info = contraptionEntity.getContraption().getBlocks().get(localPos);
        if (info == null || !(info.state().getBlock() instanceof WallRecordBlock)) {
            return false;
        }
        if (contraptionEntity.level().isClientSide()) {
            return true;
        }

        if (!player.getItemInHand(hand).isEmpty()) {
            return false;
        }

        CompoundTag nbt = info.nbt();
        if (nbt != null && nbt.contains("Record")) {
            // Decodes with registry-aware NBT ops; a missing or undecodable entry yields
            // ItemStack.EMPTY, so no item is given but the block is still removed below.
            ItemStack record = ItemStack.CODEC.parse(
                            contraptionEntity.level().registryAccess().createSerializationContext(NbtOps.INSTANCE),
                            nbt.getCompound("Record").orElse(new CompoundTag()))
                    .result()
                    .orElse(ItemStack.EMPTY);
            if (!record.isEmpty()) {
                // Exactly one record is handed out regardless of the stored count, and it is
                // dropped at the player if the inventory is full.
                ItemStack give = record.copyWithCount(1);
                if (!player.getInventory().add(give)) {
                    player.drop(give, false, Prediction.PREDICTED);
                }
            }
        }

        // Removal runs after the record is given and also when no record was stored.
        ContraptionDataSync.removeBlockFromContraption(contraptionEntity, localPos);
        ContraptionInteractionSupport.playSound(contraptionEntity, localPos, SoundEvents.ITEM_FRAME_REMOVE_ITEM);
        return true;
    }
}
