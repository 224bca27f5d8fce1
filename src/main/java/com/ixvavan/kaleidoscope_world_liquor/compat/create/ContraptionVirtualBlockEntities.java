/*
 * Runs freezer block entities inside moving contraptions on the server. Every twentieth tickAll
 * call scans all levels for contraptions that are not yet tracked and keeps only those that have
 * ticked blocks. Every tickAll call then drops entries whose entity is gone and ticks the rest.
 * Each Data owns a ContraptionVirtualLevel and a cache of block entities built lazily from the
 * stored state and NBT. Every fourth tick, each freezer's saved NBT is written back into the
 * contraption's block map. State lives in static maps keyed by contraption UUID until clear is
 * called.
 */
package com.ixvavan.kaleidoscope_world_liquor.compat.create;

import com.ixvavan.kaleidoscope_world_liquor.block.FreezerBlock;
import com.ixvavan.kaleidoscope_world_liquor.block.entity.FreezerBlockEntity;
import com.simibubi.create.content.contraptions.AbstractContraptionEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.storage.TagValueInput;

import org.jetbrains.annotations.Nullable;

/**
 * Server side control of the virtual ticking block entities inside contraptions.
 * Block entities are built from the block state and NBT stored in the contraption's
 * block map, cached, ticked, and their saved NBT is periodically written back into that map.
 */
public final class ContraptionVirtualBlockEntities {
    private ContraptionVirtualBlockEntities() {
    }

    /**
     * Block classes that need to be ticked inside contraptions.
     */
    public static boolean isTickedBlock(BlockState state) {
        // Decides which positions Data records when it is built. A freezer that appears in the
        // block map later is therefore never added to an existing Data.
        return state.getBlock() instanceof FreezerBlock;
    }

    /**
     * Writes happen when tickCount is 0, 4, 8 and so on, so the stored copy lags the live block
     * entity by at most three ticks.
     */
    private static final int SAVE_INTERVAL = 4;
    private static final int DISCOVER_INTERVAL = 20;

    public static final class Data {
        public final AbstractContraptionEntity entity;
        public final ContraptionVirtualLevel level;
        public final List<BlockPos> positions;
        public final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
        /**
         * Incremented once per tickContraption, after all positions are handled, so every freezer
         * in one contraption saves on the same tick.
         */
        int tickCount;

        Data(AbstractContraptionEntity entity) {
            this.entity = entity;
            this.level = new ContraptionVirtualLevel(entity);
            List<BlockPos> list = new ArrayList<>();
            // Positions are read only here, from the block map as it is at creation time.
            for (StructureTemplate.StructureBlockInfo info : entity.getContraption().getBlocks().values()) {
                if (isTickedBlock(info.state()))
                    list.add(info.pos());
            }
            this.positions = list;
        }
    }

    private static final Map<UUID, Data> DATA = new HashMap<>();
    private static int discoverTimer;

    public static Data getOrCreate(AbstractContraptionEntity entity) {
        // Keyed by UUID, so each contraption gets one Data whichever caller reaches it first. A
        // Data created here with no positions is kept and simply ticks nothing.
        return DATA.computeIfAbsent(entity.getUUID(), id -> new Data(entity));
    }

    @Nullable
    public static BlockEntity getOrCreateBlockEntity(AbstractContraptionEntity entity, BlockPos localPos, StructureTemplate.StructureBlockInfo info) {
        // Returns the cached instance when there is one, so the stored NBT is read only on first
        // creation; after that the live object holds the current data. Returns null for states
        // that create does not handle.
        Data data = getOrCreate(entity);
        BlockEntity cached = data.blockEntities.get(localPos);
        if (cached != null) return cached;

        BlockEntity blockEntity = create(info.state(), localPos);
        if (blockEntity == null) return null;

        blockEntity.setLevel(data.level);
        if (info.nbt() != null) {
            // Problems while loading the stored tag are discarded
            blockEntity.loadWithComponents(TagValueInput.create(ProblemReporter.DISCARDING, entity.level().registryAccess(), info.nbt().copy()));
        }
        if (blockEntity instanceof FreezerBlockEntity freezer) {
            freezer.refreshRecipeCache();
        }

        data.blockEntities.put(localPos, blockEntity);
        // Also registered in the virtual level, so getBlockEntity calls made during ticking return
        // this same instance.
        data.level.putBlockEntity(localPos, blockEntity);
        return blockEntity;
    }

    public static void setBlock(AbstractContraptionEntity entity, BlockPos localPos, BlockState state) {
        // Flag 3 is passed, but ContraptionVirtualLevel's write ignores the flags and goes to
        // ContraptionBlocks.update.
        getOrCreate(entity).level.setBlock(localPos, state, Block.UPDATE_ALL);
    }

    @Nullable
    private static BlockEntity create(BlockState state, BlockPos pos) {
        if (state.getBlock() instanceof FreezerBlock) {
            return new FreezerBlockEntity(pos, state);
        }
        return null;
    }

    public static void tickAll(MinecraftServer server) {
        // Periodically pick up contraptions that aren't tracked yet
        if (++discoverTimer >= DISCOVER_INTERVAL) {
            discoverTimer = 0;
            discover(server);
        }

        Iterator<Map.Entry<UUID, Data>> iterator = DATA.entrySet().iterator();
        while (iterator.hasNext()) {
            Data data = iterator.next().getValue();
            AbstractContraptionEntity entity = data.entity;
            // Entries are dropped when the entity is removed, has no contraption, or is not in a
            // server level. Removing through the iterator keeps the loop valid.
            if (entity.isRemoved() || entity.getContraption() == null || !(entity.level() instanceof ServerLevel)) {
                iterator.remove();
                continue;
            }
            tickContraption(data);
        }
    }

    private static void discover(MinecraftServer server) {
        for (ServerLevel level : server.getAllLevels()) {
            for (Entity entity : level.getAllEntities()) {
                if (entity instanceof AbstractContraptionEntity contraption
                        && contraption.getContraption() != null && !DATA.containsKey(contraption.getUUID())) {
                    Data data = getOrCreate(contraption);
                    // Contraptions without freezers are removed right after creation, so every
                    // later scan builds and drops them again.
                    if (data.positions.isEmpty()) {
                        DATA.remove(contraption.getUUID());
                    }
                }
            }
        }
    }

    private static void tickContraption(Data data) {
        AbstractContraptionEntity entity = data.entity;
        for (BlockPos localPos : data.positions) {
            StructureTemplate.StructureBlockInfo info = ContraptionBlocks.getInfo(entity, localPos);
            // The block map no longer has this position, so the cached block entity is removed
            // from both maps. The position stays in the list and is checked again on the next
            // tick.
            if (info == null) {
                BlockEntity removed = data.blockEntities.remove(localPos);
                if (removed != null) {
                    data.level.removeBlockEntity(localPos);
                }
                continue;
            }
            BlockEntity blockEntity = getOrCreateBlockEntity(entity, localPos, info);
            if (blockEntity instanceof FreezerBlockEntity freezer) {
                FreezerBlockEntity.tick(data.level, localPos, info.state(), freezer);
                if (data.tickCount % SAVE_INTERVAL == 0) {
                    ContraptionBlocks.updateNbt(entity, localPos, ContraptionBlocks.save(freezer, data.level));
                }
            }
        }
        data.tickCount++;
    }

    public static void clear() {
        // Also resets the discovery timer, so the next scan comes 20 tickAll calls later.
        DATA.clear();
        discoverTimer = 0;
    }
}
