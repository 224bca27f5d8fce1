// Stand-in for Kaleidoscope Contraption's seat backends (plain, for running the mod here).
package com.sshakusora.kaleidoscope_contraption.api.seat;

import com.simibubi.create.content.contraptions.AbstractContraptionEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;

public final class ContraptionSeatBackends {
    // Tavern seats: the player rides the contraption entity, mapped to the seat's local position.
    public static final ContraptionSeatBackend TAVERN = new ContraptionSeatBackend() {
        @Override
        public String id() {
            return "tavern";
        }

        @Override
        public boolean seat(Player player, AbstractContraptionEntity entity, BlockPos localPos, double height) {
            if (player.getVehicle() == entity) {
                return false;
            }
            return entity.sitOn(player, localPos);
        }

        @Override
        public String toString() {
            return "tavern";
        }
    };

    private ContraptionSeatBackends() {
    }
}
