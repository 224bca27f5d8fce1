// Stand-in for Kaleidoscope Contraption's seat registry (plain, for running the mod here).
package com.sshakusora.kaleidoscope_contraption.api.seat;

import com.simibubi.create.api.behaviour.interaction.MovingInteractionBehaviour;
import com.sshakusora.kaleidoscope_contraption.content.behaviour.seat.SeatMovingInteraction;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.ToDoubleFunction;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public final class ContraptionSeatRegistry {
    public record SeatEntry(Block block, ContraptionSeatBackend backend, ToDoubleFunction<BlockState> height) {
        public double heightOf(BlockState state) {
            return height.applyAsDouble(state);
        }
    }

    private static final Map<Block, SeatEntry> SEATS = new LinkedHashMap<>();
    private static final Set<Block> STANDARD_BEHAVIOURS = new HashSet<>();

    private ContraptionSeatRegistry() {
    }

    public static void register(Block block, ContraptionSeatBackend backend, ToDoubleFunction<BlockState> height) {
        SEATS.put(block, new SeatEntry(block, backend, height));
    }

    // Gives the block the seat interaction on contraptions; the block must be registered as a seat first.
    public static void registerStandardBehaviours(Block block) {
        if (!SEATS.containsKey(block)) {
            throw new IllegalStateException("Not a registered seat: " + block);
        }
        STANDARD_BEHAVIOURS.add(block);
        MovingInteractionBehaviour.REGISTRY.register(block, SeatMovingInteraction.INSTANCE);
    }

    public static Optional<SeatEntry> get(Block block) {
        return Optional.ofNullable(SEATS.get(block));
    }

    public static boolean isSeat(Block block) {
        return SEATS.containsKey(block);
    }

    public static boolean hasStandardBehaviours(Block block) {
        return STANDARD_BEHAVIOURS.contains(block);
    }

    public static Set<Block> seats() {
        return SEATS.keySet();
    }
}
