/*
 * Registers eight painting items as plain Items in a register of their own, kept apart from
 * ModItems so that its per-block loop never meets them; register attaches that register to the mod
 * event bus.
 */
package com.ixvavan.kaleidoscope_world_liquor.init;

import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * 画：CreativeTabEvents 把它们排在酒馆装饰栏的 Master Marisa 之后。
 */
public final class ModPaintings {
    /**
     * Package-private so that ModCreativeModeTabs, in the same package, can list these items after
     * the block items.
     */
    static final DeferredRegister.Items PAINTING_ITEMS = DeferredRegister.createItems("kaleidoscope_world_liquor");

    /**
     * registerSimpleItem builds each one as a plain Item with default properties under the given
     * name.
     */
    public static final DeferredItem<Item> QXXY_PAINTING_ITEM = PAINTING_ITEMS.registerSimpleItem("qxxy_painting");
    public static final DeferredItem<Item> DREAM_PAINTING_ITEM = PAINTING_ITEMS.registerSimpleItem("dream_painting");
    public static final DeferredItem<Item> CH_PAINTING_ITEM = PAINTING_ITEMS.registerSimpleItem("ch_painting");
    public static final DeferredItem<Item> RABBIT_PAINTING_ITEM = PAINTING_ITEMS.registerSimpleItem("rabbit_painting");
    public static final DeferredItem<Item> CHA_PAINTING_ITEM = PAINTING_ITEMS.registerSimpleItem("cha_painting");
    public static final DeferredItem<Item> CHEN_PAINTING_ITEM = PAINTING_ITEMS.registerSimpleItem("chen_painting");
    public static final DeferredItem<Item> BMT_PAINTING_ITEM = PAINTING_ITEMS.registerSimpleItem("bmt_painting");
    public static final DeferredItem<Item> BFXM_PAINTING_ITEM = PAINTING_ITEMS.registerSimpleItem("bfxm_painting");

    private ModPaintings() {
    }

    public static void register(IEventBus bus) {
        PAINTING_ITEMS.register(bus);
    }
}
