// Stand-in for Kaleidoscope Contraption's drink block interaction on contraptions; clicks are not modelled.
package com.sshakusora.kaleidoscope_contraption.content.behaviour.interaction;

import com.simibubi.create.api.behaviour.interaction.*;
import com.simibubi.create.content.contraptions.*;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;

public class DrinkBlockMovingInteraction extends MovingInteractionBehaviour {
    @Override
    public boolean handlePlayerInteraction(Player player, InteractionHand activeHand, BlockPos localPos, AbstractContraptionEntity contraptionEntity) {
        return false;
    }
}
