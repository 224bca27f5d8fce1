/*
 * Mixin accessor exposing a LootPool's entries list, the link between a table's pools and their
 * individual entries.
 */
package com.ixvavan.kaleidoscope_world_liquor.mixins.smc;

import java.util.List;

import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(LootPool.class)
public interface LootPoolAccessor {
    @Accessor("entries")
    List<LootPoolEntryContainer> kwl$getEntries();
}
