// Stand-in for Kaleidoscope Contraption's ContraptionInteractionUtil.
package com.sshakusora.kaleidoscope_contraption.util;

import com.simibubi.create.content.contraptions.AbstractContraptionEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public final class ContraptionInteractionUtil {
    public static void playSound(AbstractContraptionEntity entity, BlockPos localPos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        Vec3 pos = entity.toGlobalVector(Vec3.atCenterOf(localPos), 1f);
        entity.level().playSound(null, pos.x, pos.y, pos.z, sound, source, volume, pitch);
    }

    public static void removeBlockFromContraption(AbstractContraptionEntity entity, BlockPos localPos) {
        entity.getContraption().getBlocks().remove(localPos);
    }

    public static AABB recalculateBounds(AbstractContraptionEntity entity) {
        AABB bounds = null;
        for (BlockPos pos : entity.getContraption().getBlocks().keySet()) {
            bounds = bounds == null ? new AABB(pos) : bounds.minmax(new AABB(pos));
        }
        return entity.getContraption().bounds = bounds;
    }

    // The removal reaches the client's copy of the contraption, with the new bounds, as a tracking client's would.
    public static void syncBlockRemoval(AbstractContraptionEntity entity, AABB bounds, BlockPos[] removed) {
        Level client = Minecraft.getInstance().level;
        if (client != null && client.getEntity(entity.getId()) instanceof AbstractContraptionEntity copy && copy.getContraption() != null) {
            for (BlockPos pos : removed) {
                copy.getContraption().getBlocks().remove(pos);
            }
            copy.getContraption().bounds = bounds;
        }
    }
}
