/*
 * Stores at most one record stack for a wall record block. It persists the stack under RECORD_KEY
 * and syncs it to clients through the full save in the update tag. setRecord is the single write
 * path; it marks the entity dirty and sends a block update. Removing the block drops the stored
 * stack, which is why WallRecordBlock empties it before removing the block itself.
 */
package com.ixvavan.kaleidoscope_world_liquor.block.entity;

import com.ixvavan.kaleidoscope_world_liquor.init.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.Containers;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * 墙上唱片：保存一张唱片，存档键为 "Record"（与 Create 装置上的交互读取的键相同）。
 */
public class WallRecordBlockEntity extends BlockEntity {
    private static final String RECORD_KEY = "Record";

    private ItemStack record = ItemStack.EMPTY;

    public WallRecordBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.WALL_RECORD_BE.get(), pos, state);
    }

    public ItemStack getRecord() {
        return this.record;
    }

    /**
     * Keeps the given stack as it is; WallRecordBlock passes either a one-item copy or EMPTY.
     */
    public void setRecord(ItemStack record) {
        this.record = record;
        setChanged();
        if (getLevel() != null) {
            getLevel().sendBlockUpdated(getBlockPos(), getBlockState(), getBlockState(), Block.UPDATE_ALL);
        }
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        // An empty record writes nothing, and loading reads the missing key back as EMPTY.
        if (!this.record.isEmpty()) {
            output.store(RECORD_KEY, ItemStack.CODEC, this.record);
        }
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        // Any record held before loading is replaced, by EMPTY if the key is absent.
        this.record = input.read(RECORD_KEY, ItemStack.CODEC).orElse(ItemStack.EMPTY);
    }

    @Override
    public void preRemoveSideEffects(BlockPos pos, BlockState state) {
        // Drops the held record at the block's position; after WallRecordBlock has cleared it, the
        // stack here is EMPTY.
        Containers.dropItemStack(this.level, pos.getX(), pos.getY(), pos.getZ(), this.record);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // The full save is the sync payload, so clients see the same record as the server.
        return saveWithoutMetadata(registries);
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }
}
