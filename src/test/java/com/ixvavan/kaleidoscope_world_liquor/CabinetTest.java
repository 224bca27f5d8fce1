/*
 * Checks the bar cabinet blocks: how rows of cabinets join and split, which wood sides a glass
 * cabinet shows, item storage reached through the item handler capability, where stored items are
 * drawn, and cooking fuel burn times. Every cabinet is placed by using its block item as player P,
 * so its facing follows P's yaw. The helpers address blocks at a fixed height of 70 by x and z
 * only. All tests share one booted game, so each test uses its own x/z area and resets P's yaw to
 * 0 after a turned placement.
 */
package com.ixvavan.kaleidoscope_world_liquor;

import static com.github.ysbbbbbb.kaleidoscopetavern.block.properties.PositionType.*;
import static com.ixvavan.kaleidoscope_world_liquor.block.GlassBarCabinetBlock.WOOD_SIDE;
import static com.ixvavan.kaleidoscope_world_liquor.init.ModBlocks.*;
import static net.neoforged.neoforge.capabilities.Capabilities.ItemHandler.BLOCK;
import static org.junit.jupiter.api.Assertions.*;

import com.github.ysbbbbbb.kaleidoscopetavern.init.ModItems;
import com.ixvavan.kaleidoscope_world_liquor.block.BarCabinetBlock;
import com.ixvavan.kaleidoscope_world_liquor.block.GlassBarCabinetBlock.WoodSide;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CookingFuel;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.providers.number.ints.ResolvableInt;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.loading.StandInGame;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.registries.DeferredBlock;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class CabinetTest {
    /**
     * Booted once for the whole class; every test below writes into this one level, which is why
     * each test keeps to its own coordinates.
     */
    static final StandInGame G = StandInLoader.boot();
    static final ServerPlayer P = G.addPlayer("p");

    /**
     * The hit is aimed at the centre of (x, 70, z), the same spot st and pos read, and placement
     * goes through the item so facing comes from P's current yaw.
     */
    static void place(DeferredBlock<?> b, int x, int z) {
        BlockPos pos = new BlockPos(x, 70, z);
        b.get().asItem().useOn(new UseOnContext(P, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false)));
    }

    static BlockState st(int x, int z) { return G.level().getBlockState(new BlockPos(x, 70, z)); }

    static Object pos(int x, int z) { return st(x, z).getValue(BarCabinetBlock.POSITION); }

    static Object burn(ItemLike i) {
        CookingFuel f = new ItemStack(i).get(DataComponents.COOKING_FUEL);
        // The cast assumes the fuel's burn time is a constant; an item without a COOKING_FUEL
        // component gives null, as the bucket check below expects.
        return f == null ? null : ((ResolvableInt.Constant) f.burnTime()).value();
    }

    @Test
    void rowsJoinAndSplit() {
        place(OAK_BAR_CABINET, 0, 0);
        // A lone cabinet is SINGLE.
        assertEquals(SINGLE, pos(0, 0));
        place(OAK_BAR_CABINET, 1, 0);
        place(DARK_OAK_BAR_CABINET, 2, 0);
        place(OAK_GLASS_BAR_CABINET, 3, 0);
        // Turning P by 90 makes the cabinet at x=4 face another way, so it stays SINGLE while the
        // four same-facing cabinets form one row even though they mix oak, dark oak and glass.
        P.setYRot(90);
        place(OAK_BAR_CABINET, 4, 0);
        P.setYRot(0);
        assertEquals(List.of(RIGHT, MIDDLE, MIDDLE, LEFT, SINGLE), List.of(pos(0, 0), pos(1, 0), pos(2, 0), pos(3, 0), pos(4, 0)));
        // Removing the middle cabinet at x=2 splits the row: x=0 and x=1 become a RIGHT/LEFT pair,
        // and x=3 becomes SINGLE because its other neighbour faces away.
        G.level().removeBlock(new BlockPos(2, 70, 0), false);
        assertEquals(List.of(RIGHT, LEFT, SINGLE), List.of(pos(0, 0), pos(1, 0), pos(3, 0)));
    }

    @Test
    void glassShowsWoodOfSameWoodNeighbours() {
        place(OAK_BAR_CABINET, 0, 2);
        place(OAK_GLASS_BAR_CABINET, 1, 2);
        place(OAK_BAR_CABINET, 2, 2);
        place(DARK_OAK_BAR_CABINET, 0, 4);
        place(DARK_OAK_BAR_CABINET, 2, 4);
        place(OAK_GLASS_BAR_CABINET, 1, 4);
        place(OAK_GLASS_BAR_CABINET, 0, 6);
        place(OAK_BAR_CABINET, 1, 6);
        // Glass between two oak cabinets shows BOTH; glass between two dark oak ones shows NONE
        // even though it was placed after them, so the value is worked out on its own placement;
        // glass with one oak neighbour at x=1 shows LEFT.
        assertEquals(List.of(WoodSide.BOTH, WoodSide.NONE, WoodSide.LEFT), List.of(st(1, 2).getValue(WOOD_SIDE), st(1, 4).getValue(WOOD_SIDE), st(0, 6).getValue(WOOD_SIDE)));
    }

    @Test
    void automationReachesStorageFromAnySide() {
        for (DeferredBlock<?> b : List.of(OAK_BAR_CABINET, BAR_CELLAR_CABINET)) {
            place(b, 9, 9);
            BlockPos p = new BlockPos(9, 70, 9);
            // A bucket put in through the top comes out through the east side, so every face
            // reaches the same storage; a null side gets no handler at all.
            assertTrue(G.level().getCapability(BLOCK, p, Direction.UP).insertItem(0, new ItemStack(Items.BUCKET), false).isEmpty());
            assertTrue(G.level().getCapability(BLOCK, p, Direction.EAST).extractItem(0, 1, false).is(Items.BUCKET));
            assertNull(G.level().getCapability(BLOCK, p, null));
            // Removed so the next kind of cabinet can be placed at the same spot.
            G.level().removeBlock(p, false);
        }
    }

    /**
     * The remainder of the insert is ignored.
     */
    static void insert(int x, int z, int slot, Item item) {
        G.level().getCapability(BLOCK, new BlockPos(x, 70, z), Direction.UP).insertItem(slot, new ItemStack(item), false);
    }

    @Test
    void renderersDrawStoredItemsTurnedWithTheCabinet() {
        place(OAK_BAR_CABINET, 0, 12);
        P.setYRot(90);
        place(OAK_BAR_CABINET, 2, 12);
        P.setYRot(0);
        place(BAR_CELLAR_CABINET, 4, 12);
        insert(0, 12, 0, Items.BUCKET);
        insert(2, 12, 0, Items.GLASS_BOTTLE);
        insert(4, 12, 8, Items.POTION);
        // Rendering one frame fills the collector; the map keeps one translation per item, so a
        // later draw of the same item would replace an earlier one.
        G.frame();
        Map<Item, Vector3f> drawn = new HashMap<>();
        G.client().lastSubmitNodeCollector.submissions.forEach(s -> drawn.put(s.stack().getItem(), s.pose().getTranslation(new Vector3f())));
        assertTrue(drawn.containsKey(Items.POTION));
        // Slot 0 sits on the west side of a cabinet facing north and on the north side of one facing east.
        Vector3f shift = drawn.get(Items.GLASS_BOTTLE).sub(drawn.get(Items.BUCKET));
        // The x=2 cabinet sits 2 blocks east and faces east, so its slot 0 ends up 0.375 further
        // east and 0.375 further north than the bucket's: (2 + 0.375, 0, -0.375).
        assertTrue(shift.equals(new Vector3f(2.375F, 0, -0.375F), 1e-5F), shift.toString());
    }

    @Test
    void cabinetsAndStepladderBurn() {
        // Both cabinet kinds burn 300 ticks and the stepladder 1800; a bucket has no fuel
        // component, so burn gives null.
        assertEquals(Arrays.asList(300, 300, 1800, null),
                Arrays.asList(burn(OAK_GLASS_BAR_CABINET.get()), burn(BAR_CELLAR_CABINET.get()), burn(ModItems.STEPLADDER.get()), burn(Items.BUCKET)));
    }
}
