/*
 * Writes entries of a contraption's block map. The general path also tells every player tracking
 * the contraption, so their clients make the same change; the local path only writes. Sounds are
 * played at the block's position in the world.
 */
package com.ixvavan.kaleidoscope_world_liquor.compat.create;

import com.ixvavan.kaleidoscope_world_liquor.compat.create.network.ContraptionChangedPacket;
import com.ixvavan.kaleidoscope_world_liquor.compat.create.network.ContraptionNetwork;
import com.simibubi.create.content.contraptions.AbstractContraptionEntity;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.phys.Vec3;

public final class ContraptionDataSync {
    private ContraptionDataSync() {
    }

    public static void updateContraptionData(AbstractContraptionEntity entity, BlockPos localPos, StructureTemplate.StructureBlockInfo info) {
        updateContraptionDataLocally(entity, localPos, info);
        if (!entity.level().isClientSide()) {
            ContraptionNetwork.sendToTracking(
                    new ContraptionChangedPacket(entity.getId(), localPos, info.state(), Optional.ofNullable(info.nbt())), entity);
        }
    }

    public static void updateContraptionDataLocally(AbstractContraptionEntity entity, BlockPos localPos, StructureTemplate.StructureBlockInfo info) {
        entity.getContraption().getBlocks().put(localPos, info);
    }

    public static void playSound(AbstractContraptionEntity entity, BlockPos localPos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // The block's centre, carried along with the contraption
        Vec3 pos = entity.toGlobalVector(Vec3.atCenterOf(localPos), 1.0F);
        entity.level().playSound(null, pos.x, pos.y, pos.z, sound, source, volume, pitch);
    }
}
