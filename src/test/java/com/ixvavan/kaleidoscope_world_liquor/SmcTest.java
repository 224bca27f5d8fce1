/*
 * Boots one game, with the default mods plus "smc", that all three tests share, and checks how
 * that mod's drinks come out. One test reads the smc food tab as brew levels, then posts a
 * tab-contents event on a two-stack list. One rolls the picnic basket loot table 60 times after a
 * LootTableLoadEvent, counting drinks and collecting their levels. One renders the star decoration
 * on an ice tea and looks up an ice_tea id under this mod.
 */
package com.ixvavan.kaleidoscope_world_liquor;

import static org.junit.jupiter.api.Assertions.*;

import com.crazydatavolt.kaleidoscopeorchard.event.RenderEvent;
import com.github.ysbbbbbb.kaleidoscopetavern.item.BottleBlockItem;
import com.ixvavan.kaleidoscope_world_liquor.mixin.accessor.LootPoolEntryContainerAccessor;
import com.ixvavan.kaleidoscope_world_liquor.mixin.accessor.LootTableAccessor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTable;
import net.neoforged.fml.loading.StandInGame;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.LootTableLoadEvent;
import net.smc.standin.Smc;

import org.junit.jupiter.api.Test;

class SmcTest {
    /**
     * A copy, so adding "smc" leaves StandInLoader.DEFAULT_MODS as it was.
     */
    static final Set<String> MODS = new HashSet<>(StandInLoader.DEFAULT_MODS);
    static { MODS.add("smc"); }
    /**
     * Static initializers run in textual order, so the block above adds "smc" before boot;
     * declared above that block, the game would boot without smc.
     */
    static final StandInGame game = StandInLoader.boot(MODS);

    static List<Integer> levels(Collection<ItemStack> stacks) {
        // Keeps stream order so the assertions compare levels by position; a stack with no
        // BrewLevel tag reads 0.
        return stacks.stream().map(BottleBlockItem::getBrewLevel).toList();
    }

    @Test
    void smcTabShowsDrinksAtBrewLevelSix() {
        var key = ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.parse("smc:smc_food_tab"));
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(key.identifier());
        assertEquals(List.of(0, 6, 6), levels(tab.getDisplayItems()));
        assertEquals(List.of(0, 6, 6), levels(tab.getSearchTabDisplayItems()));
        ItemStack aged = new ItemStack(Smc.ICE_TEA.get());
        BottleBlockItem.setBrewLevel(aged, 2);
        // Input levels are [2, 0]; mutable lists are passed so listeners may edit them.
        List<ItemStack> parent = new ArrayList<>(List.of(aged, new ItemStack(Smc.ICE_TEA.get())));
        StandInLoader.postModBus(new BuildCreativeModeTabContentsEvent(key, parent, new ArrayList<>()));
        // The aged stack keeps its 2 and only the plain one is raised to 6.
        assertEquals(List.of(2, 6), levels(parent));
    }

    @Test
    void smcLootDropsWithBrewLevelThreeToSix() {
        LootTable table = game.server().registryAccess().lookup(Registries.LOOT_TABLE).orElseThrow().getValue(Identifier.parse("smc:chests/picnic_basket"));
        var entry = (LootPoolEntryContainerAccessor) ((LootTableAccessor) table).kwl$getPools().get(1).entries.get(0);
        // Captured before the load event and compared by identity after it, so a listener that
        // swaps in a new modifier object fails the test.
        var fn = entry.kwl$getModifier();
        NeoForge.EVENT_BUS.post(new LootTableLoadEvent(table));
        assertSame(fn, entry.kwl$getModifier());
        Set<Integer> seen = new HashSet<>();
        // Many rolls are needed because the final check wants every level from 3 to 6 to turn up
        // at least once.
        for (int i = 0; i < 60; i++) {
            int drinks = 0;
            for (ItemStack s : table.getRandomItems(new LootContext(game.level(), Map.of()))) {
                int level = BottleBlockItem.getBrewLevel(s);
                // Rice balls must carry no level and are left out of both the drink count and the
                // level set.
                if (s.is(Smc.RICE_BALL.get())) assertEquals(0, level);
                else { seen.add(level); drinks += s.getCount(); }
            }
            // Counts items, not stacks, so one stack of 3 or three single stacks both pass.
            assertEquals(3, drinks);
        }
        // Set equality, so a level outside 3 to 6, or one never seen, fails.
        assertEquals(Set.of(3, 4, 5, 6), seen);
    }

    @Test
    void starSkipsSmcItemsAndNoStandInDrinks() {
        GuiGraphics g = new GuiGraphics();
        RenderEvent.STAR_RENDER.render(g, new Font(), new ItemStack(Smc.ICE_TEA.get()), 0, 0);
        assertTrue(g.drawnStrings.isEmpty());
        assertFalse(BuiltInRegistries.ITEM.containsKey(KaleidoscopeWorldLiquor.modLoc("ice_tea")));
    }
}
