/*
 * Checks the freezer block in the world: place sets the block and returns its block entity, and
 * use has P use the top face, sneaking or not, with a given item. A sneaking empty-hand use opens
 * the lid or, if a recipe matches, closes it and starts crafting; a plain use puts the held item
 * in or takes one out. The item and fluid capabilities are only exposed while the freezer is open
 * or holding output. Other tests cover keeping progress across a block entity reload, the Jade
 * tooltip, the CarryOn forbidden list and the KubeJS recipe schema.
 */
package com.ixvavan.kaleidoscope_world_liquor;

import static com.ixvavan.kaleidoscope_world_liquor.block.FreezerBlock.*;
import static net.minecraft.world.item.Items.*;
import static org.junit.jupiter.api.Assertions.*;

import com.ixvavan.kaleidoscope_world_liquor.block.entity.FreezerBlockEntity;
import com.ixvavan.kaleidoscope_world_liquor.init.ModBlocks;

import dev.latvian.mods.kubejs.KubeJS;

import java.util.Arrays;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.TagValueInput;
import net.neoforged.fml.loading.StandInGame;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.capabilities.Capabilities;

import org.junit.jupiter.api.Test;

import snownee.jade.impl.WailaHost;

import tschipp.carryon.common.config.ListHandler;

class FreezerTest {
    static final StandInGame G = StandInLoader.boot();
    static final ServerLevel L = G.level();
    static final ServerPlayer P = G.addPlayer("p");
    static final net.minecraft.world.InteractionHand H = net.minecraft.world.InteractionHand.MAIN_HAND;

    static FreezerBlockEntity place(BlockPos pos) {
        L.setBlockAndUpdate(pos, ModBlocks.FREEZER.get().defaultBlockState());
        return (FreezerBlockEntity) L.getBlockEntity(pos);
    }

    static void use(BlockPos pos, Item item, boolean sneak) {
        P.setShiftKeyDown(sneak);
        P.setItemInHand(H, new ItemStack(item));
        G.useBlock(P, H, pos, Direction.UP);
    }

    static boolean is(BlockPos pos, net.minecraft.world.level.block.state.properties.BooleanProperty p) {
        return L.getBlockState(pos).getValue(p);
    }

    static Component msg(String key, Object... args) {
        return Component.translatable("message.kaleidoscope_world_liquor.freezer." + key, args);
    }

    static Component last() {
        return P.displayedMessages.getLast();
    }

    /**
     * Queried with a null side and typed as Object, so assertSame and assertNull can compare it to
     * the handlers directly.
     */
    static Object items(BlockPos pos) {
        return L.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
    }

    @Test
    void playerFreezesTakesResultAndBreaks() {
        BlockPos pos = new BlockPos(0, 70, 0);
        var be = place(pos);
        // A block above the freezer stops the lid from opening, with a blocked message.
        L.setBlockAndUpdate(pos.above(), Blocks.STONE.defaultBlockState());
        use(pos, AIR, true);
        assertEquals(msg("blocked"), last());
        assertFalse(is(pos, OPEN));
        L.removeBlock(pos.above(), false);
        use(pos, AIR, true);
        assertTrue(is(pos, OPEN));
        // While open, both capabilities are the block entity's own inventory and tank.
        assertSame(be.inputInventory, items(pos));
        assertSame(be.tank, L.getCapability(Capabilities.FluidHandler.BLOCK, pos, null));
        use(pos, MILK_BUCKET, false);
        assertTrue(P.getItemInHand(H).is(BUCKET));
        // The enchanted book goes into slot 2, and an empty-hand use takes back that last item.
        for (Item i : new Item[] {HONEY_BOTTLE, POTION, ENCHANTED_BOOK}) use(pos, i, false);
        use(pos, AIR, false);
        assertTrue(P.getItemInHand(H).is(ENCHANTED_BOOK) && be.inputInventory.getStackInSlot(2).isEmpty());
        // Closing with a matching recipe starts work; while working, both capabilities give null.
        use(pos, AIR, true);
        assertTrue(is(pos, WORKING));
        assertEquals(msg("start_crafting"), last());
        assertNull(items(pos));
        assertNull(L.getCapability(Capabilities.FluidHandler.BLOCK, pos, null));
        G.tickServer(40);
        use(pos, AIR, false);
        // After 40 of 100 ticks, the argument 3 fits the 60 ticks still to run, counted in 20-tick
        // seconds.
        assertEquals(msg("remaining_time", 3), last());
        G.tickServer(60);
        assertFalse(is(pos, WORKING));
        // At 100 ticks the craft is done: the milk is used up and the capability now gives the
        // output inventory.
        assertEquals(0, be.tank.getFluidAmount());
        assertSame(be.outputInventory, items(pos));
        use(pos, AIR, true);
        use(pos, AIR, false);
        assertTrue(P.getItemInHand(H).is(ModBlocks.PINA_COLADA.get().asItem()) && !be.hasOutput());
        L.destroyBlock(pos, false);
        // Breaking the block drops two glass bottles as item entities.
        assertEquals(2, L.getEntitiesOfClass(ItemEntity.class, null).stream().filter(e -> e.getItem().is(GLASS_BOTTLE)).count());
    }

    @Test
    void carrierRecipeSurvivesReloadAndJadeRefreshes() {
        BlockPos pos = new BlockPos(4, 70, 0);
        var be = place(pos);
        use(pos, AIR, true);
        use(pos, WATER_BUCKET, false);
        use(pos, WATER_BUCKET, false);
        use(pos, HONEY_BOTTLE, false);
        use(pos, AIR, true);
        // Two water buckets and honey match a carrier recipe of 200 ticks, and Jade shows nothing
        // while it runs.
        assertEquals(200, be.getMaxProgress());
        assertTrue(WailaHost.INSTANCE.lookAtBlock(L, pos).isEmpty());
        G.tickServer(150);
        // After 150 ticks the block entity is saved, the block and its entity are removed and put
        // back, and the tag is loaded into the new entity; the craft then ends on exactly the 50th
        // tick, 150 + 50 = 200, so progress was kept.
        var tag = be.saveWithFullMetadata(L.registryAccess());
        var state = L.getBlockState(pos);
        L.removeBlockEntity(pos);
        L.removeBlock(pos, false);
        L.setBlockAndUpdate(pos, state);
        be = (FreezerBlockEntity) L.getBlockEntity(pos);
        be.loadWithComponents(new TagValueInput(tag));
        G.tickServer(49);
        assertTrue(is(pos, WORKING));
        G.tickServer(1);
        assertTrue(be.hasOutput() && !is(pos, WORKING));
        assertNull(items(pos));
        assertFalse(WailaHost.INSTANCE.lookAtBlock(L, pos).isEmpty());
        assertTrue(WailaHost.INSTANCE.requests.contains(pos));
        // A plain empty-hand use does not take carrier output; using a glass bottle gives the cool
        // tea.
        use(pos, AIR, true);
        use(pos, AIR, false);
        assertTrue(be.hasOutput());
        use(pos, GLASS_BOTTLE, false);
        assertTrue(P.getItemInHand(H).is(ModBlocks.COOL_TEA.get().asItem()) && !be.hasOutput());
    }

    @Test
    void fullTankTakesNoBucketAndNoRecipeStaysIdle() {
        BlockPos pos = new BlockPos(8, 70, 0);
        var be = place(pos);
        use(pos, AIR, true);
        // The tank holds 4000, so four buckets fill it and the fifth milk bucket stays in input
        // slot 0.
        for (int i = 0; i < 5; i++) use(pos, MILK_BUCKET, false);
        assertEquals(4000, be.tank.getFluidAmount());
        assertTrue(be.inputInventory.getStackInSlot(0).is(MILK_BUCKET));
        P.displayedMessages.clear();
        // With no matching recipe, sneaking closes the lid without starting work or sending a
        // message.
        use(pos, AIR, true);
        assertFalse(is(pos, WORKING) || is(pos, OPEN));
        assertTrue(P.displayedMessages.isEmpty());
    }

    @Test
    void frameDrawsWhatThePlayerPutIn() {
        BlockPos pos = new BlockPos(12, 70, 0);
        place(pos);
        use(pos, AIR, true);
        use(pos, POTION, false);
        G.frame();
        assertTrue(G.client().lastSubmitNodeCollector.submissions.stream().anyMatch(s -> s.stack().is(POTION)));
    }

    @Test
    void carryOnRefusesAndKubeJsHasSchema() {
        assertTrue(ListHandler.isForbidden(ModBlocks.FREEZER.get()));
        G.reloadTags();
        // Still forbidden after tags are reloaded.
        assertTrue(ListHandler.isForbidden(ModBlocks.FREEZER.get()));
        var keys = KubeJS.RECIPE_SCHEMAS.namespace(KaleidoscopeWorldLiquor.MODID).get("freezer").keys;
        assertEquals(Arrays.asList("ingredients", "result", "fluid", "texture", "fluid_amount", "craft_time", "carrier"), keys.stream().map(k -> k.name).toList());
        // Default values line up with the key names above.
        assertEquals(Arrays.asList(null, null, null, "minecraft:block/snow", 1000, 200, Ingredient.EMPTY), keys.stream().map(k -> k.defaultValue).toList());
    }
}
