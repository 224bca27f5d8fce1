// Stand-in for Kaleidoscope Contraption's seat registry.
package com.sshakusora.kaleidoscope_contraption.api.seat;

import com.simibubi.create.api.behaviour.interaction.MovingInteractionBehaviour;
import com.simibubi.create.content.contraptions.AbstractContraptionEntity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.ToDoubleFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public final class ContraptionSeatRegistry {
    public record SeatEntry(ContraptionSeatBackends backend, ToDoubleFunction<BlockState> height) {
    }

    private static final Map<Block, SeatEntry> SEATS = new HashMap<>();

    public static void register(Block block, ContraptionSeatBackends backend, ToDoubleFunction<BlockState> height) { SEATS.put(block, new SeatEntry(backend, height)); }

    public static SeatEntry get(Block block) { return SEATS.get(block); }

    // On a contraption, a click on the seat seats the player.
    public static void registerStandardBehaviours(Block block) {
        MovingInteractionBehaviour.REGISTRY.register(block, new MovingInteractionBehaviour() {
            @Override
            public boolean handlePlayerInteraction(Player player, InteractionHand activeHand, BlockPos localPos, AbstractContraptionEntity contraptionEntity) {
                return player.startRiding(contraptionEntity);
            }
        });
    }
}
