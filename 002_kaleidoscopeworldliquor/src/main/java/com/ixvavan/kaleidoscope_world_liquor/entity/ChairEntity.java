package com.ixvavan.kaleidoscope_world_liquor.entity;

import com.ixvavan.kaleidoscope_world_liquor.block.ChairBlock;
import com.ixvavan.kaleidoscope_world_liquor.init.ModEntities;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2596;
import net.minecraft.class_2604;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3231;

import org.jetbrains.annotations.NotNull;

/**
 * Invisible entity that positions a player as if sitting on a chair block.
 * <p>
 * This entity stays while it has a passenger and the block below it is a {@link ChairBlock}.
 * It is never rendered and only serves to position the player at the correct height.
 * </p>
 */
@SuppressWarnings("EntityConstructor")
public class ChairEntity extends class_1297 {
    /**
     * Seat offset above the block's bottom face: 15/16 = 0.9375. It stays below 1, so the seat
     * remains inside the chair block's own cell.
     */
    private static final double SEAT_HEIGHT = 15.0 / 16.0;

    public ChairEntity(class_1299<? extends ChairEntity> type, class_1937 level) {
        super(type, level);
        this.field_5960 = true;
    }

    /**
     * Creates a new chair entity at the given position.
     *
     * @param level the level to spawn in
     * @param pos   the position (bottom center of block)
     * @return the new chair entity
     */
    public static ChairEntity create(class_1937 level, class_2338 pos) {
        ChairEntity entity = new ChairEntity(ModEntities.CHAIR, level);
        // A block at (3, 64, -2) gives (3.5, 64.9375, -1.5). That is centred on the first and
        // third axes and raised by SEAT_HEIGHT on the second.
        entity.method_5814(pos.method_10263() + 0.5, pos.method_10264() + SEAT_HEIGHT, pos.method_10260() + 0.5);
        return entity;
    }

    @Override
    protected void method_5693(class_2945.@NotNull class_9222 builder) {
        // No synced data needed
    }

    @Override
    public void method_5773() {
        super.method_5773();

        // Server-side: Remove if no passengers or block removed
        if (!this.method_73183().method_8608()) {
            // The block is looked up at the entity's own block position. Since 0.9375 < 1, that is
            // the chair's cell, so replacing the chair block discards the entity on the next tick.
            boolean shouldDiscard = this.method_5685().isEmpty()
                    || !(this.method_73183().method_8320(this.method_24515()).method_26204() instanceof ChairBlock);

            if (shouldDiscard) {
                this.method_31472();
            }
        }
    }

    @Override
    protected void method_5749(@NotNull class_11368 valueInput) {
        // No additional data to save
    }

    @Override
    protected void method_5652(@NotNull class_11372 valueOutput) {
        // No additional data to save
    }

    @NotNull
    public class_2604 getAddEntityPacket(@NotNull class_3231 serverEntity) {
        return new class_2604(this, serverEntity);
    }

    @Override
    @NotNull
    public class_2596 method_18002(@NotNull class_3231 serverEntity) {
        // Delegates so that both packet paths build the same packet.
        return getAddEntityPacket(serverEntity);
    }

    @Override
    public boolean method_64397(@NotNull class_3218 serverLevel, @NotNull class_1282 damageSource, float damageAmount) {
        return false;
    }

    /**
     * The chair is never rendered.
     */
    @Override
    public boolean method_5727(double x, double y, double z) {
        return false;
    }

    @Override
    @NotNull
    public class_243 method_24829(@NotNull class_1309 passenger) {
        // Try to find a safe dismount position adjacent to the chair
        class_1937 level = this.method_73183();

        // Check adjacent horizontal positions first
        for (class_2350 direction : class_2350.class_2353.field_11062) {
            // Candidates lie exactly one block from the chair on the first and third axes. The
            // first one that fits, in iteration order, wins.
            class_243 dismountPos = new class_243(
                    this.method_23317() + direction.method_10148() * 1.0,
                    this.method_23318(),
                    this.method_23321() + direction.method_10165() * 1.0
            );

            // Check that the passenger fits there without colliding
            if (isPositionSafe(level, passenger, dismountPos)) {
                // Discard chair when dismounting
                this.method_31472();
                // The 0.1 lift applies only to the returned point, not to the box tested for fit.
                return dismountPos.method_1031(0, 0.1, 0);
            }
        }

        // Fallback: default dismount location
        this.method_31472();
        // The chair is discarded on this path too, so every dismount removes it.
        return super.method_24829(passenger);
    }

    /**
     * Checks if a position is safe for the passenger to stand.
     */
    private boolean isPositionSafe(class_1937 level, class_1309 passenger, class_243 pos) {
        // Moves the passenger's current box by (pos minus its current position), so the fit is
        // tested as if it stood at pos.
        class_238 passengerBox = passenger.method_5829().method_997(pos.method_1020(passenger.method_73189()));
        return level.method_8587(passenger, passengerBox);
    }
}
