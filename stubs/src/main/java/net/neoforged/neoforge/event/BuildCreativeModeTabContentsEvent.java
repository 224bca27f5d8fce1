// Stand-in for NeoForge's BuildCreativeModeTabContentsEvent: mods read a built tab's entries and change them through insertAfter and remove.
package net.neoforged.neoforge.event;

import it.unimi.dsi.fastutil.objects.ObjectLinkedOpenHashSet;
import it.unimi.dsi.fastutil.objects.ObjectSortedSet;
import it.unimi.dsi.fastutil.objects.ObjectSortedSets;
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
    public ObjectSortedSet<ItemStack> getParentEntries() { return ObjectSortedSets.unmodifiable(new ObjectLinkedOpenHashSet<>(parentEntries)); }
    public ObjectSortedSet<ItemStack> getSearchEntries() { return ObjectSortedSets.unmodifiable(new ObjectLinkedOpenHashSet<>(searchEntries)); }

    public void remove(ItemStack existing, CreativeModeTab.TabVisibility visibility) {
        if (visibility != CreativeModeTab.TabVisibility.SEARCH_TAB_ONLY) {
            parentEntries.removeIf(stack -> ItemStack.isSameItemSameComponents(stack, existing));
        }
        if (visibility != CreativeModeTab.TabVisibility.PARENT_TAB_ONLY) {
            searchEntries.removeIf(stack -> ItemStack.isSameItemSameComponents(stack, existing));
        }
    }

    /**
     * Entries are lists here, so a stack already in the tab is inserted again, whereas NeoForge
     * keeps them in sets compared by item and components and refuses a duplicate.
     */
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
