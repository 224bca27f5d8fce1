package com.ixvavan.kaleidoscope_world_liquor.entity;

import com.ixvavan.kaleidoscope_world_liquor.block.ChairBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerEntity;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

/**
 * Invisible entity that positions a player as if sitting on a chair block.
 * <p>
 * This entity stays while it has a passenger and the block below it is a {@link ChairBlock}.
 * It is never rendered and only serves to position the player at the correct height.
 * </p>
 */
@SuppressWarnings("EntityConstructor")
public class ChairEntity extends Entity {
    /**
     * Seat offset above the block's bottom face: 15/16 = 0.9375. It stays below 1, so the seat
     * remains inside the chair block's own cell.
     */
    private static final double SEAT_HEIGHT = 15.0 / 16.0;

    /**
     * The one chair type: init/ModEntities registers it as "chair" and ModEntitiesRender binds the
     * renderer to it.
     */
    public static final EntityType<ChairEntity> TYPE = EntityType.Builder.<ChairEntity>of(ChairEntity::new, MobCategory.MISC)
            .sized(0.001f, 0.001f) // Almost invisible collision box
            .clientTrackingRange(10)
            .updateInterval(20)
            .build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("kaleidoscope_world_liquor", "chair")));

    public ChairEntity(EntityType<? extends ChairEntity> type, Level level) {
        super(type, level);
        this.noPhysics = true;
    }

    /**
     * Creates a new chair entity at the given position.
     *
     * @param level the level to spawn in
     * @param pos   the position (bottom center of block)
     * @return the new chair entity
     */
    public static ChairEntity create(Level level, BlockPos pos) {
        ChairEntity entity = new ChairEntity(TYPE, level);
        // A block at (3, 64, -2) gives (3.5, 64.9375, -1.5). That is centred on the first and
        // third axes and raised by SEAT_HEIGHT on the second.
        entity.setPos(pos.getX() + 0.5, pos.getY() + SEAT_HEIGHT, pos.getZ() + 0.5);
        return entity;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.@NotNull Builder builder) {
        // No synced data needed
    }

    @Override
    public void tick() {
        super.tick();

        // Server-side: Remove if no passengers or block removed
        if (!this.level().isClientSide()) {
            // The block is looked up at the entity's own block position. Since 0.9375 < 1, that is
            // the chair's cell, so replacing the chair block discards the entity on the next tick.
            boolean shouldDiscard = this.getPassengers().isEmpty()
                    || !(this.level().getBlockState(this.blockPosition()).getBlock() instanceof ChairBlock);

            if (shouldDiscard) {
                this.discard();
            }
        }
    }

    @Override
    protected void readAdditionalSaveData(@NotNull ValueInput valueInput) {
        // No additional data to save
    }

    @Override
    protected void addAdditionalSaveData(@NotNull ValueOutput valueOutput) {
        // No additional data to save
    }

    @Override
    @NotNull
    public ClientboundAddEntityPacket getAddEntityPacket(@NotNull ServerEntity serverEntity) {
        return new ClientboundAddEntityPacket(this, serverEntity);
    }

    @Override
    public boolean hurtServer(@NotNull ServerLevel serverLevel, @NotNull DamageSource damageSource, float damageAmount) {
        return false;
    }

    /**
     * The chair is never rendered.
     */
    @Override
    public boolean shouldRender(double x, double y, double z) {
        return false;
    }

    @Override
    @NotNull
    public Vec3 getDismountLocationForPassenger(@NotNull LivingEntity passenger) {
        // Try to find a safe dismount position adjacent to the chair
        Level level = this.level();

        // Check adjacent horizontal positions first
        for (Direction direction : Direction.Plane.HORIZONTAL) {
            // Candidates lie exactly one block from the chair on the first and third axes. The
            // first one that fits, in iteration order, wins.
            Vec3 dismountPos = new Vec3(
                    this.getX() + direction.getStepX() * 1.0,
                    this.getY(),
                    this.getZ() + direction.getStepZ() * 1.0
            );

            // Check that the passenger fits there without colliding
            if (isPositionSafe(level, passenger, dismountPos)) {
                // Discard chair when dismounting
                this.discard();
                // The 0.1 lift applies only to the returned point, not to the box tested for fit.
                return dismountPos.add(0, 0.1, 0);
            }
        }

        // Fallback: default dismount location
        this.discard();
        // The chair is discarded on this path too, so every dismount removes it.
        return super.getDismountLocationForPassenger(passenger);
    }

    /**
     * Checks if a position is safe for the passenger to stand.
     */
    private boolean isPositionSafe(Level level, LivingEntity passenger, Vec3 pos) {
        // Moves the passenger's current box by (pos minus its current position), so the fit is
        // tested as if it stood at pos.
        AABB passengerBox = passenger.getBoundingBox().move(pos.subtract(passenger.position()));
        return level.noCollision(passenger, passengerBox);
    }
}
