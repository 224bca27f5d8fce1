/*
 * Mixin accessor exposing the children field of CompositeEntryBase, the nested entries of a
 * composite loot entry, so code can walk entries below the pool level.
 */
package com.ixvavan.kaleidoscope_world_liquor.mixins.smc;

import java.util.List;

import net.minecraft.world.level.storage.loot.entries.CompositeEntryBase;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(CompositeEntryBase.class)
public interface CompositeEntryBaseAccessor {
    @Accessor("children")
    List<LootPoolEntryContainer> kwl$getChildren();
}
