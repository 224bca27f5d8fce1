/*
 * Adds eight painting items to the tavern decoration creative tab. When the tab-contents event
 * fires for that tab, it scans the tab's entries for the tavern mod's master painting stack and
 * inserts the new paintings right after it. Other tabs are left alone, and if the anchor is absent
 * nothing is added.
 */
package com.ixvavan.kaleidoscope_world_liquor.event;

import com.ixvavan.kaleidoscope_world_liquor.init.ModPaintings;
import com.github.ysbbbbbb.kaleidoscopetavern.init.ModItems;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

@EventBusSubscriber(modid = "kaleidoscope_world_liquor")
public class CreativeTabEvents {

    @SubscribeEvent
    public static void addPaintingsToTabs(BuildCreativeModeTabContentsEvent event) {
        // 目标选项卡：酒馆装饰选项卡 (kaleidoscope_tavern:tavern_deco)
        ResourceKey<CreativeModeTab> tavernDecoTab = ResourceKey.create(
                Registries.CREATIVE_MODE_TAB,
                Identifier.fromNamespaceAndPath("kaleidoscope_tavern", "tavern_deco")
        );

        // The key is built anew on each event and compared with equals, so the match depends on
        // registry and identifier rather than object identity.
        if (event.getTabKey().equals(tavernDecoTab)) {

            // 找到 MASTER_MARISA_PAINTING 物品在创造模式选项卡里的位置
            ItemStack anchorItem = null;
            // Only the first matching entry becomes the anchor, because the break stops the scan
            // even if the item appears more than once.
            for (ItemStack stack : event.getParentEntries()) {
                if (stack.is(ModItems.MASTER_MARISA_PAINTING.value())) {
                    anchorItem = stack;
                    break;
                }
            }

            // 如果找到了目标物品，就把画物品插入到它后面
            if (anchorItem != null) {
                // Each insertAfter puts its stack directly after the anchor, ahead of anything
                // inserted there earlier, so the tab ends up in reverse call order: anchor, QXXY,
                // CH, RABBIT, CHA, DREAM, CHEN, BMT, then BFXM last. Every painting shows in this
                // tab and in search.
                event.insertAfter(anchorItem, new ItemStack(ModPaintings.BFXM_PAINTING_ITEM.value()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                event.insertAfter(anchorItem, new ItemStack(ModPaintings.BMT_PAINTING_ITEM.value()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                event.insertAfter(anchorItem, new ItemStack(ModPaintings.CHEN_PAINTING_ITEM.value()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                event.insertAfter(anchorItem, new ItemStack(ModPaintings.DREAM_PAINTING_ITEM.value()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                event.insertAfter(anchorItem, new ItemStack(ModPaintings.CHA_PAINTING_ITEM.value()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                event.insertAfter(anchorItem, new ItemStack(ModPaintings.RABBIT_PAINTING_ITEM.value()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                event.insertAfter(anchorItem, new ItemStack(ModPaintings.CH_PAINTING_ITEM.value()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                event.insertAfter(anchorItem, new ItemStack(ModPaintings.QXXY_PAINTING_ITEM.value()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            }
        }
    }
}
