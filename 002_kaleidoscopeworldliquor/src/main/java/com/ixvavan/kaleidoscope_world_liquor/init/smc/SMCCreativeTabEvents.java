/*
 * Rewrites the SMC food creative tab so its ice tea and friends drink stacks show at brew level 6.
 * register hooks that tab's output event only when the smc mod is loaded. Each build of the tab
 * then runs onBuildContents, which passes both the display list and the search list through
 * applyMaxBrewLevel once for each drink path.
 */
package com.ixvavan.kaleidoscope_world_liquor.init.smc;

import com.github.ysbbbbbb.kaleidoscopetavern.item.BottleBlockItem;

import java.util.List;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTabOutput;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * 把 SMC 创造物品栏里的冻茶 / 朋友饮品换成发酵度为 6 的版本。
 */
public final class SMCCreativeTabEvents {
    private static final Identifier SMC_FOOD_TAB = Identifier.fromNamespaceAndPath("smc", "smc_food_tab");

    private SMCCreativeTabEvents() {
    }

    public static void register() {
        if (FabricLoader.getInstance().isModLoaded("smc")) {
            CreativeModeTabEvents.modifyOutputEvent(ResourceKey.create(Registries.CREATIVE_MODE_TAB, SMC_FOOD_TAB))
                    .register(SMCCreativeTabEvents::onBuildContents);
        }
    }

    private static void onBuildContents(FabricCreativeModeTabOutput output) {
        // The display and search lists are separate, so each one must be patched, or the search
        // tab would still show unset stacks.
        applyMaxBrewLevel(output.getDisplayStacks(), "ice_tea");
        applyMaxBrewLevel(output.getSearchTabStacks(), "ice_tea");
        applyMaxBrewLevel(output.getDisplayStacks(), "friends_drink");
        applyMaxBrewLevel(output.getSearchTabStacks(), "friends_drink");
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
