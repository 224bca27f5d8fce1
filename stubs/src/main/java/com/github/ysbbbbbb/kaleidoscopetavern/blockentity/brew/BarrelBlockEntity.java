// Stand-in for Kaleidoscope Tavern's brewing barrel block entity (plain, for running the mod here).
package com.github.ysbbbbbb.kaleidoscopetavern.blockentity.brew;

import com.github.ysbbbbbb.kaleidoscopetavern.init.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class BarrelBlockEntity extends BlockEntity {
    public static final int MAX_BREW_LEVEL = 6;
    public static final int BASE_BREW_TIME = 1200;

    private int brewLevel;
    private int brewTime;
    private ItemStack output = ItemStack.EMPTY;

    public BarrelBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.BARREL.get(), pos, state);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, BarrelBlockEntity barrel) {
        if (level.isClientSide() || barrel.output.isEmpty() || barrel.brewLevel >= MAX_BREW_LEVEL) {
            return;
        }
        barrel.brewTime++;
        if (barrel.brewTime >= barrel.getBrewTimeForLevel()) {
            barrel.brewTime = 0;
            barrel.brewLevel++;
        }
        barrel.setChanged();
    }

    private int getBrewTimeForLevel() {
        return BASE_BREW_TIME * (brewLevel + 1);
    }

    public int getBrewLevel() {
        return brewLevel;
    }

    public int getBrewTime() {
        return brewTime;
    }

    public ItemStack getOutput() {
        return output;
    }

    public boolean isEmpty() {
        return output.isEmpty();
    }

    public void insertOutput(ItemStack stack) {
        this.output = stack;
        this.brewLevel = 0;
        this.brewTime = 0;
        setChanged();
    }

    public ItemStack takeOutput() {
        ItemStack taken = extractOneOutput(output);
        if (output.isEmpty()) {
            output = ItemStack.EMPTY;
            brewLevel = 0;
            brewTime = 0;
        }
        setChanged();
        return taken;
    }

    public ItemStack extractOneOutput(ItemStack result) {
        if (result.isEmpty()) {
            return ItemStack.EMPTY;
        }
        return result.split(1);
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        brewLevel = input.getIntOr("BrewLevel", 0);
        brewTime = input.getIntOr("BrewTime", 0);
        output = input.read("Output", ItemStack.CODEC).orElse(ItemStack.EMPTY);
    }

    @Override
    protected void saveAdditional(ValueOutput out) {
        super.saveAdditional(out);
        out.putInt("BrewLevel", brewLevel);
        out.putInt("BrewTime", brewTime);
        if (!output.isEmpty()) {
            out.store("Output", ItemStack.CODEC, output);
        }
    }
}
