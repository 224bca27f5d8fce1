// Stand-in for Kaleidoscope Tavern's drink block entity (plain, for running the mod here).
package com.github.ysbbbbbb.kaleidoscopetavern.blockentity;

import com.github.ysbbbbbb.kaleidoscopetavern.init.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class DrinkBlockEntity extends BlockEntity {
    public static final String BREW_LEVEL_KEY = "BrewLevel";
    private int brewLevel;

    public DrinkBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.DRINK.get(), pos, state);
    }

    public int getBrewLevel() {
        return brewLevel;
    }

    public void setBrewLevel(int brewLevel) {
        this.brewLevel = brewLevel;
        setChanged();
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        brewLevel = input.getIntOr(BREW_LEVEL_KEY, 0);
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        output.putInt(BREW_LEVEL_KEY, brewLevel);
    }
}
