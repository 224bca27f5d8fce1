/*
 * While the kaleidoscope_tavern:tavern_deco creative tab is built, this finds the
 * MASTER_MARISA_PAINTING stack among the tab's entries and inserts eight painting items after it.
 * The new items are shown both in the tab and in search. If the anchor is missing, the tab is left
 * unchanged.
 */
package com.ixvavan.kaleidoscope_world_liquor.event;

import com.ixvavan.kaleidoscope_world_liquor.init.ModPaintings;
import com.github.ysbbbbbb.kaleidoscopetavern.init.ModItems;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

@EventBusSubscriber(modid = "kaleidoscope_world_liquor")
public class CreativeTabEvents {

    @SubscribeEvent
    public static void addPaintingsToTabs(BuildCreativeModeTabContentsEvent event) {
        // Matched by id, so this works without holding a reference to the other mod's tab object.
        ResourceLocation tavernDecoTab = ResourceLocation.fromNamespaceAndPath("kaleidoscope_tavern", "tavern_deco");

        if (event.getTabKey().location().equals(tavernDecoTab)) {
            ItemStack anchorItem = null;

            // 寻找 Master Marisa 绘画物品作为插入锚点
            for (ItemStack entry : event.getParentEntries()) {
                // Only the parent tab entries are searched; the first matching stack is used as
                // the anchor.
                if (entry.is(ModItems.MASTER_MARISA_PAINTING.value())) {
                    anchorItem = entry;
                    break;
                }
            }

            // 如果找到锚点物品，则将己定义的物品插入到其后
            if (anchorItem != null) {
                // Each insertion goes directly after the anchor, so later calls land in front of
                // earlier ones. The final order after the anchor is BFXM, BMT, CHEN, CHA, RABBIT,
                // CH, DREAM, QXXY.
                event.insertAfter(anchorItem, new ItemStack(ModPaintings.QXXY_PAINTING_ITEM.value()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                event.insertAfter(anchorItem, new ItemStack(ModPaintings.DREAM_PAINTING_ITEM.value()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);

                event.insertAfter(anchorItem, new ItemStack(ModPaintings.CH_PAINTING_ITEM.value()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);

                event.insertAfter(anchorItem, new ItemStack(ModPaintings.RABBIT_PAINTING_ITEM.value()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);

                event.insertAfter(anchorItem, new ItemStack(ModPaintings.CHA_PAINTING_ITEM.value()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);

                event.insertAfter(anchorItem, new ItemStack(ModPaintings.CHEN_PAINTING_ITEM.value()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);

                event.insertAfter(anchorItem, new ItemStack(ModPaintings.BMT_PAINTING_ITEM.value()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);

                event.insertAfter(anchorItem, new ItemStack(ModPaintings.BFXM_PAINTING_ITEM.value()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            }
        }
    }
}
