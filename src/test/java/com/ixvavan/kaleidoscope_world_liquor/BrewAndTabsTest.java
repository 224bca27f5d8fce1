/*
 * Runs the mod against a booted game and checks five behaviours: barrel output tagging by brew
 * level, cooldown drawing for brew accelerator books, the orchard star overlay, the block entity
 * behind drink blocks, and creative tab contents. All tests share one static game, so players,
 * game time and placed blocks set by one test stay visible to the others.
 */
package com.ixvavan.kaleidoscope_world_liquor;

import static com.github.ysbbbbbb.kaleidoscopetavern.init.ModItems.*;
import static com.ixvavan.kaleidoscope_world_liquor.init.ModPaintings.*;
import static net.minecraft.core.component.DataComponents.*;
import static org.junit.jupiter.api.Assertions.*;

import com.crazydatavolt.kaleidoscopeorchard.event.RenderEvent;
import com.github.ysbbbbbb.kaleidoscopetavern.blockentity.DrinkBlockEntity;
import com.github.ysbbbbbb.kaleidoscopetavern.blockentity.brew.BarrelBlockEntity;
import com.github.ysbbbbbb.kaleidoscopetavern.item.BottleBlockItem;
import com.ixvavan.kaleidoscope_world_liquor.init.ModBlocks;
import com.ixvavan.kaleidoscope_world_liquor.init.ModCreativeModeTabs;
import com.ixvavan.kaleidoscope_world_liquor.init.ModEnchantments;
import com.ixvavan.kaleidoscope_world_liquor.init.smc.SMCItems;
import com.ixvavan.kaleidoscope_world_liquor.mixin.accessor.BarrelBlockEntityAccessor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.loading.StandInGame;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

import org.junit.jupiter.api.Test;

class BrewAndTabsTest {
    static final StandInGame game = StandInLoader.boot();

    @Test
    void barrelTagsDrinksWithItsBrewLevel() {
        BarrelBlockEntity barrel = new BarrelBlockEntity(new BlockPos(0, 0, 0), Blocks.AIR.defaultBlockState());
        ((BarrelBlockEntityAccessor) barrel).setBrewLevel(3);
        // Level 3 is forced through the accessor and read back from a Maotai stack of count 2.
        assertEquals(3, BottleBlockItem.getBrewLevel(barrel.extractOneOutput(new ItemStack(ModBlocks.MAOTAI.get(), 2))));
        // A freezer stack comes out without custom data even at level 3.
        assertFalse(barrel.extractOneOutput(new ItemStack(ModBlocks.FREEZER.get())).has(CUSTOM_DATA));
        ((BarrelBlockEntityAccessor) barrel).setBrewLevel(0);
        // At level 0 even a drink comes out untagged.
        assertFalse(barrel.extractOneOutput(new ItemStack(ModBlocks.MAOTAI.get())).has(CUSTOM_DATA));
    }

    /**
     * Builds an enchanted book storing one level-1 enchantment; the cooldown tag is only attached
     * when until is positive, so until 0 gives a book with no custom data at all.
     */
    static ItemStack book(String ench, int until) {
        ItemStack book = new ItemStack(Items.ENCHANTED_BOOK);
        ItemEnchantments.Mutable e = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
        e.set(new Holder.Reference<>(ResourceKey.create(Registries.ENCHANTMENT, Identifier.parse(ench)), new Enchantment(1)), 1);
        book.set(STORED_ENCHANTMENTS, e.toImmutable());
        CompoundTag tag = new CompoundTag();
        tag.putInt("kaleidoscope_brew_cooldown_until", until);
        if (until > 0) book.set(CUSTOM_DATA, CustomData.of(tag));
        return book;
    }

    @Test
    void brewAcceleratorBookDrawsItsCooldown() {
        game.addPlayer("brewer");
        game.client().level.setGameTime(2400);
        game.client().player.getCooldowns().addCooldown(new ItemStack(Items.ENCHANTED_BOOK), 100);
        GuiGraphicsExtractor g = new GuiGraphicsExtractor();
        String acc = ModEnchantments.BREW_ACCELERATOR.identifier().toString();
        for (ItemStack s : List.of(book(acc, 3600), book(acc, 9000), book(acc, 0), book("minecraft:sharpness", 3600)))
            g.itemCooldown(s, 0, 0);
        // Four books are drawn in order, and exactly two fractions are expected, 0.5 then 1, in
        // that order.
        assertEquals(List.of(0.5f, 1f), g.drawnCooldowns);
    }

    @Test
    void orchardStarSkipsThisModsItems() {
        GuiGraphics g = new GuiGraphics();
        for (Item i : List.of(ModBlocks.MAOTAI.get().asItem(), SMCItems.SMC_ICE_TEA.get(), Items.ENCHANTED_BOOK))
            RenderEvent.STAR_RENDER.render(g, new Font(), new ItemStack(i), 0, 0);
        // Two of the three stacks are this mod's items, and exactly one string is expected over
        // all three renders.
        assertEquals(1, g.drawnStrings.size());
    }

    @Test
    void drinkBlocksGetTheTavernDrinkBlockEntity() {
        // The count is fixed, so adding or removing a drink block needs this number updated.
        assertEquals(17, ModBlocks.DRINKS.size());
        // Pre-increment puts the first block at x 101, keeping x 100 free for the SMC ice tea
        // block below.
        int x = 100;
        for (var b : ModBlocks.DRINKS) {
            // Flag 3 updates neighbours and sends the change to clients, as in vanilla.
            game.level().setBlock(new BlockPos(++x, 64, 100), b.get().defaultBlockState(), 3);
            assertInstanceOf(DrinkBlockEntity.class, game.level().getBlockEntity(new BlockPos(x, 64, 100)));
        }
        game.level().setBlock(new BlockPos(100, 64, 100), SMCItems.SMC_ICE_TEA_BLOCK.get().defaultBlockState(), 3);
        assertInstanceOf(DrinkBlockEntity.class, game.level().getBlockEntity(new BlockPos(100, 64, 100)));
    }

    /**
     * Keeps only each stack's item, so counts and components play no part in the comparisons.
     */
    static List<Item> items(Collection<ItemStack> stacks) {
        return stacks.stream().map(ItemStack::getItem).toList();
    }

    @Test
    void paintingsFollowMasterMarisaAndOwnTabListsItems() {
        List<Item> want = List.of(MASTER_MARISA_PAINTING.get(), QXXY_PAINTING_ITEM.get(), CH_PAINTING_ITEM.get(), RABBIT_PAINTING_ITEM.get(),
                CHA_PAINTING_ITEM.get(), DREAM_PAINTING_ITEM.get(), CHEN_PAINTING_ITEM.get(), BMT_PAINTING_ITEM.get(), BFXM_PAINTING_ITEM.get(), STEPLADDER.get());
        // Display and search lists must both follow the same order, from the Master Marisa
        // painting through to the stepladder.
        assertEquals(want, items(TAVERN_DECO.get().getDisplayItems()));
        assertEquals(want, items(TAVERN_DECO.get().getSearchTabDisplayItems()));
        List<ItemStack> parent = new ArrayList<>(List.of(new ItemStack(STEPLADDER.get())));
        // Posting the build event for this tab on the mod bus must leave the one-stepladder parent
        // list at a size of one.
        StandInLoader.postModBus(new BuildCreativeModeTabContentsEvent(TAVERN_DECO.unwrapKey().get(), parent, new ArrayList<>()));
        assertEquals(1, parent.size());
        // Every registered item in this mod's namespace is collected and compared as a set with
        // the main tab, so each must show there, nothing else may, and order and duplicates are
        // ignored.
        Set<Item> own = new HashSet<>();
        for (Item i : BuiltInRegistries.ITEM)
            if (BuiltInRegistries.ITEM.getKey(i).getNamespace().equals(KaleidoscopeWorldLiquor.MODID)) own.add(i);
        assertEquals(own, new HashSet<>(items(ModCreativeModeTabs.MAIN_TAB.get().getDisplayItems())));
    }
}
