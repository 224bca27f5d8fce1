/*
 * Mixin accessor exposing a LootTable's pools list, the starting point for walking a table's pools
 * and entries.
 */
package com.ixvavan.kaleidoscope_world_liquor.mixins.smc;

import java.util.List;

import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(LootTable.class)
public interface LootTableAccessor {
    @Accessor("pools")
    List<LootPool> kwl$getPools();
}
