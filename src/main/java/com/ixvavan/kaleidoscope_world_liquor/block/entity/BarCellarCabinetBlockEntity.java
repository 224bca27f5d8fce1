/*
 * Reuses the bar cabinet storage under its own block entity type, with nine slots instead of four.
 */
package com.ixvavan.kaleidoscope_world_liquor.block.entity;

import com.ixvavan.kaleidoscope_world_liquor.init.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * 酒窖柜：与酒柜相同的存储方式，容量更大。
 */
public class BarCellarCabinetBlockEntity extends BarCabinetBlockEntity {
    public BarCellarCabinetBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.BAR_CELLAR_CABINET_BE.get(), pos, state, 9);
    }
}
