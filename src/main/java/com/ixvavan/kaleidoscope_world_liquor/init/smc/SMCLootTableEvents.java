/*
 * As each loot table loads, finds every loot entry that drops the SMC ice tea or friends drink
 * and attaches RandomBrewLevelFunction to it. onLootTableLoad walks drinks, then pools and
 * entries. processEntry recurses through composite entries down to single item entries, and
 * attachRandomBrewLevel changes the matching ones through mixin accessors. The drink list is
 * looked up in the item registry once and cached in static fields that persist across reloads.
 */
package com.ixvavan.kaleidoscope_world_liquor.init.smc;

import com.ixvavan.kaleidoscope_world_liquor.loot.RandomBrewLevelFunction;
import com.ixvavan.kaleidoscope_world_liquor.mixin.accessor.CompositeEntryBaseAccessor;
import com.ixvavan.kaleidoscope_world_liquor.mixin.accessor.LootItemAccessor;
import com.ixvavan.kaleidoscope_world_liquor.mixin.accessor.LootPoolEntryContainerAccessor;
import com.ixvavan.kaleidoscope_world_liquor.mixin.accessor.LootTableAccessor;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.CompositeEntryBase;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.functions.SequenceFunction;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.LootTableLoadEvent;

/**
 * 在全部战利品表加载完成后，给 SMC 饮品（冻茶、朋友饮品）的掉落条目
 * 挂上 {@link RandomBrewLevelFunction}，每次掉落都会随机一个藏酒程度。
 */
public class SMCLootTableEvents {
    private static final String[] SMC_DRINK_IDS = {"ice_tea", "friends_drink"};

    /**
     * Filled once by getSmcDrinks; resolved records that the lookup ran, so an empty result is not
     * looked up again.
     */
    private static List<Item> smcDrinks;
    private static boolean resolved;

    public static void register() {
        if (!ModList.get().isLoaded("smc")) {
            return;
        }
        NeoForge.EVENT_BUS.addListener(SMCLootTableEvents::onLootTableLoad);
    }

    private static void onLootTableLoad(LootTableLoadEvent event) {
        // The outer loop runs once per drink, so the table is walked once for each drink, and
        // each pass only touches entries of that one drink.
        for (Item drink : getSmcDrinks()) {
            LootTable table = event.getTable();
            LootTableAccessor acc = (LootTableAccessor) table;
            for (LootPool pool : acc.kwl$getPools()) {
                for (LootPoolEntryContainer entry : pool.entries) {
                    processEntry(entry, drink);
                }
            }
        }
    }

    private static void processEntry(LootPoolEntryContainer entry, Item drink) {
        // Entries that are neither single items nor composites are ignored.
        if (entry instanceof LootItem lootItem) {
            LootItemAccessor acc = (LootItemAccessor) lootItem;
            Holder<Item> item = acc.kwl$getItem();
            if (item.value() == drink) {
                attachRandomBrewLevel(lootItem);
            }
        } else if (entry instanceof CompositeEntryBase composite) {
            // Children are walked depth first, so matching items nested in composites at any depth
            // are found.
            for (LootPoolEntryContainer child : ((CompositeEntryBaseAccessor) composite).kwl$getChildren()) {
                processEntry(child, drink);
            }
        }
    }

    private static void attachRandomBrewLevel(LootItem entry) {
        LootPoolEntryContainerAccessor accessor = (LootPoolEntryContainerAccessor) entry;
        Optional<Holder<LootItemFunction>> oldModifier = accessor.kwl$getModifier();
        // Entries whose function is already exactly this shared instance are skipped.
        if (oldModifier.isPresent() && oldModifier.get().value() == RandomBrewLevelFunction.INSTANCE) {
            return;
        }
        Holder<LootItemFunction> appended = Holder.direct(RandomBrewLevelFunction.INSTANCE);
        // With an existing function, the two are chained in a sequence with the old one first, so
        // earlier changes run before the brew level is set. With none, the new function is used
        // alone.
        Holder<LootItemFunction> composed = oldModifier
                .map(prev -> Holder.<LootItemFunction>direct(
                        SequenceFunction.of(List.of(prev, appended))))
                .orElse(appended);
        accessor.kwl$setModifier(Optional.of(composed));
    }

    private static List<Item> getSmcDrinks() {
        // The lookup runs at most once, on the first load event, and later calls reuse the cached
        // list.
        if (!resolved) {
            resolved = true;
            List<Item> drinks = new ArrayList<>();
            if (ModList.get().isLoaded("smc")) {
                for (String id : SMC_DRINK_IDS) {
                    Item item = BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("smc", id));
                    // Missing ids resolve to air or null and are dropped, so the list can be
                    // empty, and then the load event changes nothing.
                    if (item != null && item != Items.AIR) {
                        drinks.add(item);
                    }
                }
            }
            smcDrinks = drinks;
        }
        return smcDrinks;
    }
}
