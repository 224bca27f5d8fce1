// Stand-in for NeoForge's BuildCreativeModeTabContentsEvent (plain, for running the mod here): after a tab's own
// generator ran, mods edit its two ordered lists, the parent tab's and the search tab's.
package net.neoforged.neoforge.event;

import java.util.List;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class BuildCreativeModeTabContentsEvent extends Event implements IModBusEvent, CreativeModeTab.Output {
    private final CreativeModeTab tab;
    private final ResourceKey<CreativeModeTab> tabKey;
    private final CreativeModeTab.ItemDisplayParameters parameters;
    private final List<ItemStack> parentEntries;
    private final List<ItemStack> searchEntries;

    public BuildCreativeModeTabContentsEvent(CreativeModeTab tab, ResourceKey<CreativeModeTab> tabKey,
            CreativeModeTab.ItemDisplayParameters parameters, List<ItemStack> parentEntries, List<ItemStack> searchEntries) {
        this.tab = tab;
        this.tabKey = tabKey;
        this.parameters = parameters;
        this.parentEntries = parentEntries;
        this.searchEntries = searchEntries;
    }

    public CreativeModeTab getTab() {
        return tab;
    }

    public ResourceKey<CreativeModeTab> getTabKey() {
        return tabKey;
    }

    public CreativeModeTab.ItemDisplayParameters getParameters() {
        return parameters;
    }

    public boolean hasPermissions() {
        return parameters.hasPermissions();
    }

    /** The parent tab's stacks in order; editable. */
    public List<ItemStack> getParentEntries() {
        return parentEntries;
    }

    /** The search tab's stacks in order; editable. */
    public List<ItemStack> getSearchEntries() {
        return searchEntries;
    }

    @Override
    public void accept(ItemStack stack, CreativeModeTab.TabVisibility visibility) {
        if (parents(visibility)) {
            insert(parentEntries, parentEntries.size(), stack);
        }
        if (searches(visibility)) {
            insert(searchEntries, searchEntries.size(), stack);
        }
    }

    public void insertAfter(ItemStack existing, ItemStack stack, CreativeModeTab.TabVisibility visibility) {
        if (parents(visibility)) {
            insert(parentEntries, find(parentEntries, existing) + 1, stack);
        }
        if (searches(visibility)) {
            insert(searchEntries, find(searchEntries, existing) + 1, stack);
        }
    }

    public void insertBefore(ItemStack existing, ItemStack stack, CreativeModeTab.TabVisibility visibility) {
        if (parents(visibility)) {
            insert(parentEntries, find(parentEntries, existing), stack);
        }
        if (searches(visibility)) {
            insert(searchEntries, find(searchEntries, existing), stack);
        }
    }

    public void insertFirst(ItemStack stack, CreativeModeTab.TabVisibility visibility) {
        if (parents(visibility)) {
            insert(parentEntries, 0, stack);
        }
        if (searches(visibility)) {
            insert(searchEntries, 0, stack);
        }
    }

    public void remove(ItemStack existing, CreativeModeTab.TabVisibility visibility) {
        if (parents(visibility)) {
            parentEntries.removeIf(s -> ItemStack.isSameItemSameComponents(s, existing));
        }
        if (searches(visibility)) {
            searchEntries.removeIf(s -> ItemStack.isSameItemSameComponents(s, existing));
        }
    }

    private static boolean parents(CreativeModeTab.TabVisibility visibility) {
        return visibility != CreativeModeTab.TabVisibility.SEARCH_TAB_ONLY;
    }

    private static boolean searches(CreativeModeTab.TabVisibility visibility) {
        return visibility != CreativeModeTab.TabVisibility.PARENT_TAB_ONLY;
    }

    private static int find(List<ItemStack> list, ItemStack existing) {
        for (int i = 0; i < list.size(); i++) {
            if (ItemStack.isSameItemSameComponents(list.get(i), existing)) {
                return i;
            }
        }
        throw new IllegalArgumentException("Itemstack " + existing + " does not exist in tab's list");
    }

    private static void insert(List<ItemStack> list, int index, ItemStack stack) {
        if (stack.isEmpty() || stack.getCount() != 1) {
            throw new IllegalArgumentException("The stack count must be 1 and not empty: " + stack);
        }
        for (ItemStack s : list) {
            if (ItemStack.isSameItemSameComponents(s, stack)) {
                throw new IllegalArgumentException("Itemstack " + stack + " already exists in the tab's list");
            }
        }
        list.add(index, stack);
    }
}
