/*
 * Mixin accessor that exposes the children list of a CompositeEntryBase, so code can walk the loot
 * pool entries nested inside composite entries.
 */
package com.ixvavan.kaleidoscope_world_liquor.mixin.accessor;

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
