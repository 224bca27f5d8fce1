// Stand-in for Kaleidoscope Contraption's ContraptionInteractionUtil (plain, for running the mod here).
package com.sshakusora.kaleidoscope_contraption.util;

import com.simibubi.create.content.contraptions.AbstractContraptionEntity;
import com.simibubi.create.content.contraptions.Contraption;
import com.sshakusora.kaleidoscope_contraption.network.BlockRemovalPayload;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public final class ContraptionInteractionUtil {
    private ContraptionInteractionUtil() {
    }

    public static void playSound(AbstractContraptionEntity entity, BlockPos localPos, SoundEvent sound, SoundSource source,
                                 float volume, float pitch) {
        Vec3 pos = entity.toGlobalVector(Vec3.atCenterOf(localPos), 1f);
        entity.level().playSound(null, pos.x, pos.y, pos.z, sound, source, volume, pitch);
    }

    public static void removeBlockFromContraption(AbstractContraptionEntity entity, BlockPos localPos) {
        Contraption contraption = entity.getContraption();
        if (contraption != null) {
            contraption.getBlocks().remove(localPos);
        }
    }

    public static AABB recalculateBounds(AbstractContraptionEntity entity) {
        Contraption contraption = entity.getContraption();
        AABB bounds = contraption.calculateBounds();
        contraption.bounds = bounds;
        return bounds;
    }

    public static void syncBlockRemoval(AbstractContraptionEntity entity, AABB bounds, BlockPos[] removed) {
        if (entity.level().isClientSide()) {
            return;
        }
        PacketDistributor.sendToPlayersTrackingEntity(entity, new BlockRemovalPayload(entity.getId(), bounds, List.of(removed)));
    }
}
