/*
 * Mixin accessor that returns the item holder stored in a LootItem entry, identifying which item
 * the entry produces.
 */
package com.ixvavan.kaleidoscope_world_liquor.mixin.accessor;

import net.minecraft.core.Holder;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.storage.loot.entries.LootItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(LootItem.class)
public interface LootItemAccessor {
    @Accessor("item")
    Holder<Item> kwl$getItem();
}
