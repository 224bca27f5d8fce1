/*
 * Static helpers that read and write a contraption's block map by local position. Reads go
 * straight to the contraption. Writes go through ContraptionDataSync: update uses its general
 * update path, updateNbt uses its local path, and playSound uses its sound method. save builds the
 * NBT that is stored next to each block state.
 */
package com.ixvavan.kaleidoscope_world_liquor.compat.create;

import com.simibubi.create.content.contraptions.AbstractContraptionEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

import org.jetbrains.annotations.Nullable;

/**
 * Bridge between a {@link ContraptionVirtualLevel}'s write calls and {@link ContraptionDataSync}.
 */
public final class ContraptionBlocks {
    private ContraptionBlocks() {
    }

    @Nullable
    public static StructureTemplate.StructureBlockInfo getInfo(AbstractContraptionEntity entity, BlockPos localPos) {
        // Returns null when the block map has no entry at localPos.
        return entity.getContraption().getBlocks().get(localPos);
    }

    /**
     * Snapshot a block entity for storage in the contraption's data sync.
     */
    public static CompoundTag save(BlockEntity blockEntity, Level level) {
        // The position keys are stripped, so the stored tag holds no coordinates; the block's
        // position comes from the map key and the info's own pos.
        CompoundTag tag = blockEntity.saveWithFullMetadata(level.registryAccess());
        tag.remove("x");
        tag.remove("y");
        tag.remove("z");
        return tag;
    }

    public static void update(AbstractContraptionEntity entity, BlockPos localPos, BlockState state, @Nullable CompoundTag nbt) {
        // Replaces both state and NBT. A null nbt stores an entry with no block-entity data, as
        // destroyBlock does when it writes air.
        ContraptionDataSync.updateContraptionData(entity, localPos, new StructureTemplate.StructureBlockInfo(localPos, state, nbt));
    }

    /**
     * Replaces the NBT on an existing block entry while keeping the block state.
     * A no-op if no entry exists at {@code localPos}.
     */
    public static void updateNbt(AbstractContraptionEntity entity, BlockPos localPos, CompoundTag nbt) {
        StructureTemplate.StructureBlockInfo existing = getInfo(entity, localPos);
        if (existing != null) {
            // Uses the local update method instead of the one update calls. The periodic freezer
            // save in ContraptionVirtualBlockEntities goes through this path.
            ContraptionDataSync.updateContraptionDataLocally(entity, localPos,
                    new StructureTemplate.StructureBlockInfo(localPos, existing.state(), nbt));
        }
    }

    /**
     * Play a sound at a block inside a contraption.
     */
    public static void playSound(AbstractContraptionEntity entity, BlockPos localPos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        ContraptionDataSync.playSound(entity, localPos, sound, source, volume, pitch);
    }
}
