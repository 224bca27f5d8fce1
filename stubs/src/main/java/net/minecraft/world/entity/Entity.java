// Stand-in for Minecraft's Entity (position, riding, removal, a few flags).
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerEntity;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    private final EntityType<?> type;
    private final Level level;
    private final RandomSource random = RandomSource.create();
    private final List<Entity> passengers = new ArrayList<>();
    private int id = ENTITY_COUNTER.incrementAndGet();
    private UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    private float yRot;
    private boolean onGround;
    private boolean shiftKeyDown;
    private boolean glowingTag;
    private boolean removed;
    private Entity vehicle;
    public boolean noPhysics;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        defineSynchedData(new SynchedEntityData.Builder(this));
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    protected void readAdditionalSaveData(ValueInput input) {
    }

    protected void addAdditionalSaveData(ValueOutput output) {
    }

    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public UUID getUUID() { return uuid; }
    public void setUUID(UUID uuid) { this.uuid = uuid; }
    public String getScoreboardName() { return uuid.toString(); }
    public RandomSource getRandom() { return random; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public Vec3 position() { return new Vec3(x, y, z); }
    public BlockPos blockPosition() { return new BlockPos(Mth.floor(x), Mth.floor(y), Mth.floor(z)); }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public final void setPos(Vec3 pos) { setPos(pos.x, pos.y, pos.z); }

    public AABB getBoundingBox() {
        float halfWidth = type.getWidth() / 2.0F;
        return new AABB(x - halfWidth, y, z - halfWidth, x + halfWidth, y + type.getHeight(), z + halfWidth);
    }

    public float getYRot() { return yRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }

    public Direction getDirection() {
        return switch (Mth.floor(yRot / 90.0 + 0.5) & 3) {
            case 0 -> Direction.SOUTH;
            case 1 -> Direction.WEST;
            case 2 -> Direction.NORTH;
            default -> Direction.EAST;
        };
    }

    public double distanceToSqr(Vec3 pos) { return position().distanceToSqr(pos); }
    public double distanceToSqr(Entity other) { return distanceToSqr(other.position()); }
    public boolean onGround() { return onGround; }
    public void setOnGround(boolean onGround) { this.onGround = onGround; }
    public void tick() { baseTick(); }

    public void baseTick() {
    }

    public void rideTick() {
        tick();
        if (vehicle != null) {
            // Puts the rider at the vehicle's own position; Minecraft places it by the vehicle's
            // passenger attachment offset.
            setPos(vehicle.x, vehicle.y, vehicle.z);
        }
    }

    public List<Entity> getPassengers() { return List.copyOf(passengers); }
    public Entity getVehicle() { return vehicle; }
    public boolean isPassenger() { return vehicle != null; }

    public boolean startRiding(Entity vehicle) {
        // Checks only these three cases; Minecraft also refuses a vehicle that already rides this
        // entity and one that cannot take another passenger.
        if (vehicle == this.vehicle || vehicle == this || vehicle.removed) {
            return false;
        }
        stopRiding();
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        setPos(vehicle.x, vehicle.y, vehicle.z);
        return true;
    }

    public void stopRiding() {
        Entity old = vehicle;
        if (old != null) {
            vehicle = null;
            old.passengers.remove(this);
            if (this instanceof LivingEntity living) {
                setPos(old.getDismountLocationForPassenger(living));
            }
        }
    }

    public Vec3 getDismountLocationForPassenger(LivingEntity passenger) { return new Vec3(x, y + type.getHeight(), z); }
    public boolean isRemoved() { return removed; }
    public boolean isAlive() { return !removed; }

    public void discard() {
        if (!removed) {
            removed = true;
            getPassengers().forEach(Entity::stopRiding);
            stopRiding();
        }
    }

    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) { return false; }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
    public boolean hasGlowingTag() { return glowingTag; }
    public void setGlowingTag(boolean glowingTag) { this.glowingTag = glowingTag; }
    /**
     * Always true; Minecraft's checks the camera's distance against the entity's size and view
     * scale.
     */
    public boolean shouldRender(double camX, double camY, double camZ) { return true; }
    public Packet<?> getAddEntityPacket(ServerEntity serverEntity) { return new ClientboundAddEntityPacket(this, serverEntity); }
    /**
     * Always in the NEUTRAL source and never silenced; Minecraft uses getSoundSource() and skips
     * silent entities.
     */
    public void playSound(SoundEvent sound, float volume, float pitch) { level.playSound(null, x, y, z, sound, SoundSource.NEUTRAL, volume, pitch); }
}
