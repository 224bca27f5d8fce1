/*
 * Holds a fixed-size ItemStackHandler for a cabinet block: four slots through the public
 * constructor, or any size through the protected one that subclasses use. Every slot change goes
 * through markUpdated, which marks the entity dirty and sends a block update so clients receive
 * the new update tag. The same handler is saved under "Items" and dropped slot by slot when the
 * block is removed.
 */
package com.ixvavan.kaleidoscope_world_liquor.block.entity;

import com.ixvavan.kaleidoscope_world_liquor.init.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.Containers;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;

/**
 * 酒柜的存储：漏斗和管道从任意一面读写同一个物品栏。
 */
public class BarCabinetBlockEntity extends BlockEntity {
    private final ItemStackHandler items;

    public BarCabinetBlockEntity(BlockPos pos, BlockState state) {
        this(ModBlockEntities.BAR_CABINET_BE.get(), pos, state, 4);
    }

    protected BarCabinetBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, int size) {
        super(type, pos, state);
        // The anonymous subclass hooks onContentsChanged, so inserts and extracts made through the
        // automation handler also persist and sync.
        this.items = new ItemStackHandler(size) {
            @Override
            protected void onContentsChanged(int slot) {
                markUpdated();
            }
        };
    }

    public IItemHandler getAutomationHandler() {
        return this.items;
    }

    @Override
    public void preRemoveSideEffects(BlockPos pos, BlockState state) {
        for (int i = 0; i < this.items.getSlots(); i++) {
            // Each slot is dropped as an item at the block's position before the block entity is
            // removed.
            Containers.dropItemStack(this.level, pos.getX(), pos.getY(), pos.getZ(), this.items.getStackInSlot(i));
        }
    }

    private void markUpdated() {
        setChanged();
        // The level is null before the entity is added to one, and then only the dirty mark
        // applies.
        if (getLevel() != null) {
            getLevel().sendBlockUpdated(getBlockPos(), getBlockState(), getBlockState(), Block.UPDATE_ALL);
        }
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        this.items.serialize(output.child("Items"));
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        // A missing "Items" child leaves the handler as constructed, with all slots empty.
        input.child("Items").ifPresent(this.items::deserialize);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // The full save, Items included, is the sync payload, so the client copy holds the same
        // slot contents.
        return saveWithoutMetadata(registries);
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }
}
