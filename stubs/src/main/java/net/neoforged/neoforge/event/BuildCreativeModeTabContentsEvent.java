// Stand-in for NeoForge's BuildCreativeModeTabContentsEvent: mods edit a built tab's lists.
package net.neoforged.neoforge.event;

import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class BuildCreativeModeTabContentsEvent extends Event implements IModBusEvent {
    private final ResourceKey<CreativeModeTab> tabKey;
    private final List<ItemStack> parentEntries;
    private final List<ItemStack> searchEntries;

    public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> tabKey, List<ItemStack> parentEntries, List<ItemStack> searchEntries) {
        this.tabKey = tabKey;
        this.parentEntries = parentEntries;
        this.searchEntries = searchEntries;
    }

    public ResourceKey<CreativeModeTab> getTabKey() { return tabKey; }
    public List<ItemStack> getParentEntries() { return parentEntries; }
    public List<ItemStack> getSearchEntries() { return searchEntries; }

    public void insertAfter(ItemStack existing, ItemStack stack, CreativeModeTab.TabVisibility visibility) {
        if (visibility != CreativeModeTab.TabVisibility.SEARCH_TAB_ONLY) {
            insertAfter(parentEntries, existing, stack);
        }
        if (visibility != CreativeModeTab.TabVisibility.PARENT_TAB_ONLY) {
            insertAfter(searchEntries, existing, stack);
        }
    }

    private static void insertAfter(List<ItemStack> list, ItemStack existing, ItemStack stack) {
        for (int i = 0; i < list.size(); i++) {
            if (ItemStack.isSameItemSameComponents(list.get(i), existing)) {
                list.add(i + 1, stack);
                return;
            }
        }
        throw new IllegalArgumentException(existing + " is not in the tab");
    }
}
