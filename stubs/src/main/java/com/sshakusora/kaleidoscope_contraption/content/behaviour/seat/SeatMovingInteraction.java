// Stand-in for Kaleidoscope Contraption's seat interaction on contraptions (plain, for running the mod here).
package com.sshakusora.kaleidoscope_contraption.content.behaviour.seat;

import com.simibubi.create.api.behaviour.interaction.MovingInteractionBehaviour;
import com.simibubi.create.content.contraptions.AbstractContraptionEntity;
import com.sshakusora.kaleidoscope_contraption.api.seat.ContraptionSeatRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

public class SeatMovingInteraction extends MovingInteractionBehaviour {
    public static final SeatMovingInteraction INSTANCE = new SeatMovingInteraction();

    @Override
    public boolean handlePlayerInteraction(Player player, InteractionHand activeHand, BlockPos localPos,
                                           AbstractContraptionEntity contraptionEntity) {
        StructureTemplate.StructureBlockInfo info = contraptionEntity.getContraption().getBlocks().get(localPos);
        if (info == null) {
            return false;
        }
        return ContraptionSeatRegistry.get(info.state().getBlock())
                .map(seat -> {
                    if (!contraptionEntity.level().isClientSide()) {
                        seat.backend().seat(player, contraptionEntity, localPos, seat.heightOf(info.state()));
                    }
                    return true;
                })
                .orElse(false);
    }
}
