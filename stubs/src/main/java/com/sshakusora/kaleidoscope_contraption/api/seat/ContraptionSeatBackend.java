// Stand-in for Kaleidoscope Contraption's seat backend (plain, for running the mod here).
package com.sshakusora.kaleidoscope_contraption.api.seat;

import com.simibubi.create.content.contraptions.AbstractContraptionEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;

public interface ContraptionSeatBackend {
    String id();

    // Seats the player on the seat at localPos, height blocks above the block's base.
    boolean seat(Player player, AbstractContraptionEntity entity, BlockPos localPos, double height);
}
