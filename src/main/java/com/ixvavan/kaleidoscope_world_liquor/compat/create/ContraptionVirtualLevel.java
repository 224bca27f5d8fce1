/*
 * Level view given to contraption block entities while they tick, built on ContraptionWorld from
 * the entity's level and contraption. getBlockEntity reads come from its own map, which
 * ContraptionVirtualBlockEntities fills. setBlock, destroyBlock and sendBlockUpdated write state
 * and saved NBT into the contraption's block map through ContraptionBlocks. Neighbour and
 * output-signal updates do nothing, sounds are forwarded to the contraption, and the level always
 * reports itself as server side.
 */
package com.ixvavan.kaleidoscope_world_liquor.compat.create;

import com.simibubi.create.content.contraptions.AbstractContraptionEntity;
import com.simibubi.create.content.contraptions.ContraptionWorld;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.crafting.RecipeAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

import org.jetbrains.annotations.Nullable;

/**
 * Stands in for the server level while a ticking block entity inside a contraption ticks.
 * State and NBT writes are passed to {@link ContraptionBlocks}.
 * Block-entity reads return this level's own objects.
 * Neighbour updates are ignored.
 */
public class ContraptionVirtualLevel extends ContraptionWorld {
    private final AbstractContraptionEntity entity;
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

    public ContraptionVirtualLevel(AbstractContraptionEntity entity) {
        super(entity.level(), entity.getContraption());
        this.entity = entity;
    }

    public AbstractContraptionEntity getEntity() {
        return entity;
    }

    public void putBlockEntity(BlockPos pos, BlockEntity blockEntity) {
        blockEntities.put(pos, blockEntity);
    }

    public void removeBlockEntity(BlockPos pos) {
        blockEntities.remove(pos);
    }

    @Override
    public BlockEntity getBlockEntity(BlockPos pos) {
        // Only positions registered through putBlockEntity return a value. Any other position
        // gives null, even when the block map holds NBT there.
        return blockEntities.get(pos);
    }

    @Override
    public RecipeAccess recipeAccess() {
        // Recipes come from the real level the contraption is in.
        return entity.level().recipeAccess();
    }

    @Override
    public boolean isClientSide() {
        return false;
    }

    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int updateFlags) {
        // Passes the default update limit; the write itself uses neither the flags nor the limit.
        return setBlock(pos, state, updateFlags, Block.UPDATE_LIMIT);
    }

    /**
     * With no live block entity, the existing NBT is kept. With one, its fresh save replaces the
     * NBT and it is given the new state so that its own view matches the stored entry. Always
     * returns true.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int updateFlags, int updateLimit) {
        StructureTemplate.StructureBlockInfo existing = ContraptionBlocks.getInfo(entity, pos);
        CompoundTag nbt = existing == null ? null : existing.nbt();
        BlockEntity blockEntity = blockEntities.get(pos);
        if (blockEntity != null) {
            nbt = ContraptionBlocks.save(blockEntity, this);
            blockEntity.setBlockState(state);
        }
        ContraptionBlocks.update(entity, pos, state, nbt);
        return true;
    }

    public boolean destroyBlock(BlockPos pos, boolean isMoving, @Nullable Entity source, int updateLimit) {
        // Stores air with no NBT at the position and removes the block entity from this level's
        // map and from the contraption's cache, so it no longer ticks or saves.
        ContraptionBlocks.update(entity, pos, Blocks.AIR.defaultBlockState(), null);
        blockEntities.remove(pos);
        ContraptionVirtualBlockEntities.getOrCreate(entity).blockEntities.remove(pos);
        return true;
    }

    @Override
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        // Saves the live block entity's NBT under the state already in the block map, so data
        // changes are recorded without changing the block. Nothing happens if either the entry or
        // the block entity is missing.
        StructureTemplate.StructureBlockInfo existing = ContraptionBlocks.getInfo(entity, pos);
        BlockEntity blockEntity = blockEntities.get(pos);
        if (existing != null && blockEntity != null) {
            ContraptionBlocks.update(entity, pos, existing.state(),
                    ContraptionBlocks.save(blockEntity, this));
        }
    }

    public void updateNeighborsAt(BlockPos pos, Block block) {
    }

    @Override
    public void updateNeighbourForOutputSignal(BlockPos pos, Block block) {
    }

    @Override
    public void playSound(@Nullable Entity except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        ContraptionBlocks.playSound(entity, pos, sound, source, volume, pitch);
    }
}
