/*
 * Checks the red bar stool seat: sit puts a stool at a position, adds a new player, uses the
 * stool's top face and returns the ChairEntity that player now rides. The tests then check where
 * the seat sits, where a rider lands on dismount, when the seat is removed, and that a seat in the
 * client level is not drawn.
 */
package com.ixvavan.kaleidoscope_world_liquor;

import static com.ixvavan.kaleidoscope_world_liquor.init.ModBlocks.BAR_STOOL_RED;
import static org.junit.jupiter.api.Assertions.*;

import com.ixvavan.kaleidoscope_world_liquor.entity.ChairEntity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.loading.StandInGame;
import net.neoforged.fml.loading.StandInLoader;

import org.junit.jupiter.api.Test;

class ChairTest {
    static final StandInGame G = StandInLoader.boot();
    static final Level L = G.level();

    /**
     * Each call adds a player, so callers pass a fresh name; the cast assumes the use left the
     * player riding a ChairEntity.
     */
    static ChairEntity sit(String name, BlockPos pos) {
        L.setBlockAndUpdate(pos, BAR_STOOL_RED.get().defaultBlockState());
        ServerPlayer p = G.addPlayer(name);
        G.useBlock(p, InteractionHand.MAIN_HAND, pos, Direction.UP);
        return (ChairEntity) p.getVehicle();
    }

    static void at(Entity e, double x, double y, double z) { assertEquals(List.of(x, y, z), List.of(e.getX(), e.getY(), e.getZ())); }

    @Test
    void playerSitsOnStoolAndLeavesBeside() {
        BlockPos pos = new BlockPos(10, 64, 10);
        L.setBlockAndUpdate(pos.relative(Direction.NORTH), Blocks.STONE.defaultBlockState());
        ChairEntity c = sit("a", pos);
        // The seat is centred on the block (x and z + 0.5) at height 64.9375.
        at(c, 10.5, 64.9375, 10.5);
        G.tickServer(1);
        // A ridden seat survives a server tick.
        assertTrue(L.getEntities().contains(c));
        Entity p = c.getPassengers().get(0);
        // With stone on the north side, the rider lands one block east (x 11.5) at seat height
        // plus 0.1.
        p.stopRiding();
        at(p, 11.5, 64.9375 + 0.1, 10.5);
        G.tickServer(1);
        // Once the rider is gone, the seat is removed within one tick.
        assertFalse(L.getEntities().contains(c));
        Level cl = G.client().level;
        // A seat added straight into the client level gets no render state after a frame, so
        // nothing is drawn for it.
        ChairEntity shown = ChairEntity.create(cl, pos);
        cl.addFreshEntity(shown);
        G.frame();
        assertFalse(G.client().lastEntityStates.containsKey(shown));
    }

    @Test
    void noFreeSpotFallsBackAndChairGoesWithoutRiderOrStool() {
        BlockPos pos = new BlockPos(20, 64, 20), b = new BlockPos(30, 64, 30), e = new BlockPos(40, 64, 40);
        // Stone on all four sides leaves no free spot to step off to.
        for (Direction d : Direction.Plane.HORIZONTAL) L.setBlockAndUpdate(pos.relative(d), Blocks.STONE.defaultBlockState());
        ChairEntity c = sit("b", pos);
        Entity p = c.getPassengers().get(0);
        p.stopRiding();
        // With no free spot, the rider stays at the seat position raised by 0.001f, which is a
        // float added to a double.
        at(p, 20.5, 64.9375 + 0.001f, 20.5);
        // Here the seat is gone right at dismount, with no tick in between.
        assertTrue(c.isRemoved());
        c = sit("c", b);
        p = c.getPassengers().get(0);
        // Turning the stool at b into stone, and placing a seat with no rider on the stool at e,
        // both end in removal after one tick, and the rider at b is left with no vehicle.
        L.setBlockAndUpdate(b, Blocks.STONE.defaultBlockState());
        L.setBlockAndUpdate(e, BAR_STOOL_RED.get().defaultBlockState());
        ChairEntity empty = ChairEntity.create(L, e);
        L.addFreshEntity(empty);
        G.tickServer(1);
        assertTrue(c.isRemoved() && empty.isRemoved());
        assertNull(p.getVehicle());
    }
}
