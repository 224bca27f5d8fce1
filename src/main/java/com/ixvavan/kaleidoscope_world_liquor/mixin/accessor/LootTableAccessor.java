/*
 * Mixin accessor that returns a LootTable's list of pools, so code can inspect the entries each
 * pool holds.
 */
package com.ixvavan.kaleidoscope_world_liquor.mixin.accessor;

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
