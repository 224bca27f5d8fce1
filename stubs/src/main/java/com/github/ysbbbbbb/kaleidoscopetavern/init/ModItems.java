// Stand-in for Kaleidoscope Tavern's item registry (plain, for running the mod here).
package com.github.ysbbbbbb.kaleidoscopetavern.init;

import com.github.ysbbbbbb.kaleidoscopetavern.KaleidoscopeTavern;
import com.github.ysbbbbbb.kaleidoscopetavern.item.DrinkBlockItem;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, KaleidoscopeTavern.MOD_ID);

    public static final DeferredHolder<Item, Item> HAKUREI_REIMU_PAINTING = ITEMS.register("hakurei_reimu_painting",
            () -> new Item(new Item.Properties()));
    public static final DeferredHolder<Item, Item> MASTER_MARISA_PAINTING = ITEMS.register("master_marisa_painting",
            () -> new Item(new Item.Properties()));
    public static final DeferredHolder<Item, Item> SAKURA_PAINTING = ITEMS.register("sakura_painting",
            () -> new Item(new Item.Properties()));
    public static final DeferredHolder<Item, Item> STEPLADDER = ITEMS.register("stepladder",
            () -> new Item(new Item.Properties()));
    public static final DeferredHolder<Item, DrinkBlockItem> WINE = ITEMS.register("wine",
            () -> new DrinkBlockItem(ModBlocks.WINE.get(), new Item.Properties()));
    public static final DeferredHolder<Item, BlockItem> BARREL = ITEMS.register("barrel",
            () -> new BlockItem(ModBlocks.BARREL.get(), new Item.Properties()));

    private ModItems() {
    }
}
