// Stand-in for Minecraft's Level (plain, for running the mod here): maps of blocks, block entities and entities, real ticking.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Containers;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.scores.Scoreboard;
import net.neoforged.neoforge.capabilities.BlockCapability;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.EntityLeaveLevelEvent;

public class Level implements LevelReader, ScheduledTickAccess {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace("overworld"));
    public record PlayedSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public record ScheduledTick(BlockPos pos, Block block, long triggerTick) {}
    public final List<PlayedSound> playedSounds = new ArrayList<>();
    // Only recorded: no stand-in block acts on a scheduled tick.
    public final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    private final ResourceKey<Level> dimension;
    private final boolean clientSide;
    private final RegistryAccess registryAccess;
    private final RandomSource random = RandomSource.create();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final Scoreboard scoreboard = new Scoreboard();
    private long gameTime;
    public Level(ResourceKey<Level> dimension, boolean clientSide, RegistryAccess registryAccess) {
        this.dimension = dimension;
        this.clientSide = clientSide;
        this.registryAccess = registryAccess;
    }
    public ResourceKey<Level> dimension() { return dimension; }
    public boolean isClientSide() { return clientSide; }
    public RegistryAccess registryAccess() { return registryAccess; }
    public RandomSource getRandom() { return random; }
    public long getGameTime() { return gameTime; }
    public void setGameTime(long gameTime) { this.gameTime = gameTime; }
    /**
     * Always null here, so recipeAccess below always gives null, unlike Minecraft, where a server
     * level returns its server.
     */
    public MinecraftServer getServer() { return null; }
    public RecipeAccess recipeAccess() { return getServer() == null ? null : getServer().getRecipeManager(); }
    public Scoreboard getScoreboard() { return scoreboard; }
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    public FluidState getFluidState(BlockPos pos) { return getBlockState(pos).getFluidState(); }
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
    public Collection<BlockEntity> getBlockEntities() { return blockEntities.values(); }
    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, Block.UPDATE_ALL); }
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        pos = pos.immutable();
        BlockState old = getBlockState(pos);
        if (old.equals(state)) {
            return false;
        }
        if (state.isAir()) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        BlockEntity existing = blockEntities.get(pos);
        if (existing != null && old.getBlock() == state.getBlock()) {
            existing.setBlockState(state);
        } else {
            if (existing != null && !clientSide) {
                existing.preRemoveSideEffects(pos, old);
            }
            removeBlockEntity(pos);
            if (state.getBlock() instanceof EntityBlock entityBlock && entityBlock.newBlockEntity(pos, state) instanceof BlockEntity created) {
                created.setLevel(this);
                blockEntities.put(pos, created);
            }
        }
        // Neighbour shapes are updated here whenever the UPDATE_CLIENTS bit is set, with no
        // recursion limit; Minecraft skips this when flag bit 16 is set and stops once the
        // recursion budget is spent.
        if ((flags & Block.UPDATE_CLIENTS) != 0) {
            sendBlockUpdated(pos, old, state, flags);
            for (Direction direction : Direction.values()) {
                BlockPos neighbourPos = pos.relative(direction);
                BlockState neighbour = getBlockState(neighbourPos);
                setBlock(neighbourPos, neighbour.updateShape(this, this, neighbourPos, direction.getOpposite(), pos, state, random), flags);
            }
        }
        return true;
    }
    /**
     * isMoving is ignored and the block always becomes air here; Minecraft leaves the block's
     * fluid in place and adds a flag bit when moving.
     */
    public boolean removeBlock(BlockPos pos, boolean isMoving) { return setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL); }
    /**
     * One stack of the block's item drops at the block's lower corner here, while Minecraft rolls
     * the block's loot table, plays the break effect and leaves any fluid behind.
     */
    public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
        if (dropBlock && !clientSide) {
            Containers.dropItemStack(this, pos.getX(), pos.getY(), pos.getZ(), new ItemStack(getBlockState(pos).getBlock().asItem()));
        }
        return removeBlock(pos, false);
    }
    public void removeBlockEntity(BlockPos pos) {
        if (blockEntities.remove(pos) instanceof BlockEntity removed) {
            removed.setRemoved();
        }
    }
    /**
     * Both methods do nothing here; Minecraft sends the change to clients and tells nearby
     * comparators, respectively.
     */
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}
    public void updateNeighbourForOutputSignal(BlockPos pos, Block block) {}
    /**
     * The context is ignored and every live entity counts here, while Minecraft skips entities
     * that do not block building.
     */
    public boolean isUnobstructed(BlockState state, BlockPos pos, CollisionContext context) {
        return live(null).noneMatch(entity -> collides(state, pos, entity.getBoundingBox()));
    }
    /**
     * Only block shapes are checked, and the entity is ignored; Minecraft also checks entity
     * collisions and the world border.
     */
    public boolean noCollision(Entity entity, AABB box) {
        return blocks.entrySet().stream().noneMatch(entry -> collides(entry.getValue(), entry.getKey(), box));
    }
    private boolean collides(BlockState state, BlockPos pos, AABB box) {
        return state.getShape(this, pos).toAabbs().stream().anyMatch(b -> b.move(pos.getX(), pos.getY(), pos.getZ()).intersects(box));
    }
    public void scheduleTick(BlockPos pos, Block block, int delay) { scheduledTicks.add(new ScheduledTick(pos.immutable(), block, gameTime + delay)); }
    public <T, C> T getCapability(BlockCapability<T, C> capability, BlockPos pos, C context) {
        return capability.getCapability(this, pos, getBlockState(pos), getBlockEntity(pos), context);
    }
    public boolean addFreshEntity(Entity entity) {
        return !entities.contains(entity) && !NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this)).isCanceled() && entities.add(entity);
    }
    public Entity getEntity(int id) { return entities.stream().filter(e -> e.getId() == id).findFirst().orElse(null); }
    public List<Entity> getEntities() { return List.copyOf(entities); }
    public Iterable<Entity> getAllEntities() { return getEntities(); }
    public List<? extends Player> players() { return getEntitiesOfClass(Player.class, null); }
    public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> predicate) {
        return live(box).filter(e -> e != except && predicate.test(e)).toList();
    }
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) { return live(box).filter(type::isInstance).map(type::cast).toList(); }
    private Stream<Entity> live(AABB box) {
        return entities.stream().filter(e -> !e.isRemoved() && (box == null || e.getBoundingBox().intersects(box)));
    }
    public void playSound(Entity except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(except, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
    }
    /**
     * Only recorded here; no sound reaches any player as it does in Minecraft.
     */
    public void playSound(Entity except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playedSounds.add(new PlayedSound(x, y, z, sound, source, volume, pitch));
    }
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        gameTime++;
        for (Entity entity : getEntities()) {
            if (entity.isRemoved()) {
                continue;
            }
            if (entity.isPassenger()) {
                entity.rideTick();
            } else {
                entity.tick();
            }
        }
        for (BlockEntity blockEntity : List.copyOf(blockEntities.values())) {
            BlockState state = getBlockState(blockEntity.getBlockPos());
            if (state.getTicker(this, blockEntity.getType()) instanceof BlockEntityTicker ticker) {
                ticker.tick(this, blockEntity.getBlockPos(), state, blockEntity);
            }
        }
        for (Entity entity : getEntities()) {
            if (entity.isRemoved() && entities.remove(entity)) {
                NeoForge.EVENT_BUS.post(new EntityLeaveLevelEvent(entity, this));
            }
        }
    }
}
