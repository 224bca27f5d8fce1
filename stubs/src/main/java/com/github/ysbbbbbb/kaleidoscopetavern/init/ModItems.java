// Stand-in for Kaleidoscope Tavern's item registry and its decoration tab.
package com.github.ysbbbbbb.kaleidoscopetavern.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("kaleidoscope_tavern");
    public static final DeferredItem<Item> MASTER_MARISA_PAINTING = ITEMS.registerSimpleItem("master_marisa_painting");
    public static final DeferredItem<Item> STEPLADDER = ITEMS.registerSimpleItem("stepladder");
    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "kaleidoscope_tavern");
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> TAVERN_DECO = TABS.register("tavern_deco",
            () -> CreativeModeTab.builder().displayItems((parameters, output) -> {
                output.accept(MASTER_MARISA_PAINTING.get());
                output.accept(STEPLADDER.get());
            }).build());
}
