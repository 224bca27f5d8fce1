/*
 * Rewrites the SMC food creative tab so its ice tea and friends drink stacks show at brew level 6.
 * register hooks the creative tab build event only when the smc mod is loaded. Each build of that
 * tab then runs onBuildContents, which passes both the display list and the search list through
 * applyMaxBrewLevel once for each drink path.
 */
package com.ixvavan.kaleidoscope_world_liquor.init.smc;

import com.github.ysbbbbbb.kaleidoscopetavern.item.BottleBlockItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

/**
 * 把 SMC 创造物品栏里的冻茶 / 朋友饮品换成发酵度为 6 的版本。
 */
public final class SMCCreativeTabEvents {
    private static final Identifier SMC_FOOD_TAB = Identifier.fromNamespaceAndPath("smc", "smc_food_tab");

    private SMCCreativeTabEvents() {
    }

    public static void register(IEventBus modEventBus) {
        if (ModList.get().isLoaded("smc")) {
            ResourceKey<CreativeModeTab> tab = ResourceKey.create(Registries.CREATIVE_MODE_TAB, SMC_FOOD_TAB);
            modEventBus.addListener(BuildCreativeModeTabContentsEvent.class, event -> {
                if (event.getTabKey().equals(tab)) {
                    onBuildContents(event);
                }
            });
        }
    }

    private static void onBuildContents(BuildCreativeModeTabContentsEvent output) {
        // The display and search lists are separate, so each one must be patched, or the search
        // tab would still show unset stacks.
        patchEntries(output, output.getParentEntries(), CreativeModeTab.TabVisibility.PARENT_TAB_ONLY);
        patchEntries(output, output.getSearchEntries(), CreativeModeTab.TabVisibility.SEARCH_TAB_ONLY);
    }

    // The event's entries are read-only: each stack that applyMaxBrewLevel swapped goes in after
    // the one it replaces, which is then removed.
    private static void patchEntries(BuildCreativeModeTabContentsEvent output, Collection<ItemStack> entries,
                                     CreativeModeTab.TabVisibility visibility) {
        List<ItemStack> before = List.copyOf(entries);
        List<ItemStack> stacks = new ArrayList<>(before);
        applyMaxBrewLevel(stacks, "ice_tea");
        applyMaxBrewLevel(stacks, "friends_drink");
        for (int i = 0; i < stacks.size(); i++) {
            if (stacks.get(i) != before.get(i)) {
                output.insertAfter(before.get(i), stacks.get(i), visibility);
                output.remove(before.get(i), visibility);
            }
        }
    }

    private static void applyMaxBrewLevel(List<ItemStack> stacks, String path) {
        // A missing registry entry is treated like air, so an absent drink leaves the whole list
        // untouched.
        Item drink = BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("smc", path));
        if (drink == null || drink == Items.AIR) {
            return;
        }
        for (int i = 0; i < stacks.size(); i++) {
            ItemStack stack = stacks.get(i);
            // Stacks that already carry a brew level above 0 keep it, so only unset stacks get
            // level 6, and other items pass unchanged.
            if (!stack.is(drink) || BottleBlockItem.getBrewLevel(stack) > 0) {
                continue;
            }
            // The stack is copied and swapped in at the same index, so the list keeps its size and
            // order.
            ItemStack maxLevelDrink = stack.copy();
            BottleBlockItem.setBrewLevel(maxLevelDrink, 6);
            stacks.set(i, maxLevelDrink);
        }
    }
}
