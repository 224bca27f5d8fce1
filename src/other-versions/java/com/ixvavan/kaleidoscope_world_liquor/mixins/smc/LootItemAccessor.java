/*
 * Mixin accessor exposing the item holder a LootItem entry drops, so loot entries can be matched
 * against items.
 */
package com.ixvavan.kaleidoscope_world_liquor.mixins.smc;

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
