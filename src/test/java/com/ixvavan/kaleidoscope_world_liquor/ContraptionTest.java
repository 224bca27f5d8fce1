/*
 * Checks mod blocks carried on Create contraptions. ent builds a controlled contraption entity
 * holding at most one block at origin O, with optional saved block entity data, and adds it to a
 * level; click sets sneaking and the held item, then runs the contraption's player interaction at
 * O. A client copy is tied to the server one by giving it the server entity's id, so st read on
 * both shows whether state changes reach the client. Further tests cover the cache of virtual
 * block entities behind getOrCreate and count the moving interactions and seats registered per
 * block.
 */
package com.ixvavan.kaleidoscope_world_liquor;

import static com.ixvavan.kaleidoscope_world_liquor.block.FreezerBlock.*;
import static com.ixvavan.kaleidoscope_world_liquor.compat.create.ContraptionVirtualBlockEntities.*;
import static net.minecraft.world.item.Items.*;
import static org.junit.jupiter.api.Assertions.*;

import com.ixvavan.kaleidoscope_world_liquor.block.entity.FreezerBlockEntity;
import com.ixvavan.kaleidoscope_world_liquor.compat.create.ContraptionBlocks;
import com.ixvavan.kaleidoscope_world_liquor.init.ModBlocks;
import com.simibubi.create.Create;
import com.simibubi.create.api.behaviour.interaction.MovingInteractionBehaviour;
import com.simibubi.create.content.contraptions.AbstractContraptionEntity;
import com.simibubi.create.content.contraptions.Contraption;
import com.simibubi.create.content.contraptions.ControlledContraptionEntity;
import com.sshakusora.kaleidoscope_contraption.api.seat.ContraptionSeatBackends;
import com.sshakusora.kaleidoscope_contraption.api.seat.ContraptionSeatRegistry;
import com.sshakusora.kaleidoscope_contraption.content.behaviour.interaction.DrinkBlockMovingInteraction;
import com.sshakusora.kaleidoscope_contraption.content.behaviour.interaction.TavernGlasswareBlockMovingInteraction;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate.StructureBlockInfo;
import net.neoforged.fml.loading.StandInGame;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.common.NeoForgeMod;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

import org.junit.jupiter.api.Test;

class ContraptionTest {
    static final StandInGame G = StandInLoader.boot();
    static final ServerLevel L = G.level();
    static final ServerPlayer P = G.addPlayer("p");
    static final InteractionHand H = InteractionHand.MAIN_HAND;
    static final BlockPos O = new BlockPos(0, 0, 0);
    static final BlockState F = ModBlocks.FREEZER.get().defaultBlockState();

    /**
     * A null state leaves the contraption empty; nbt may be null when there is no block entity
     * data to restore.
     */
    static AbstractContraptionEntity ent(Level l, BlockState s, CompoundTag nbt) {
        var e = new ControlledContraptionEntity(Create.CONTROLLED_CONTRAPTION.get(), l);
        e.setContraption(new Contraption());
        if (s != null) e.getContraption().getBlocks().put(O, new StructureBlockInfo(O, s, nbt));
        l.addFreshEntity(e);
        return e;
    }

    /**
     * The held item is replaced on every call, so whatever a previous click left in hand must be
     * checked before the next one.
     */
    static boolean click(AbstractContraptionEntity e, Item i, boolean sneak) {
        P.setShiftKeyDown(sneak);
        P.setItemInHand(H, new ItemStack(i));
        return e.handlePlayerInteraction(P, O, Direction.UP, H);
    }

    static BlockState st(AbstractContraptionEntity e) { return e.getContraption().getBlocks().get(O).state(); }

    @Test
    void freezerRunsOnContraptionSavesAndSyncsClient() {
        var e = ent(L, F, null);
        var c = ent(G.client().level, F, null);
        // Sharing the server entity's id lets state changes on e show up on the client copy c.
        c.setId(e.getId());
        // Sneaking with an empty hand opens the freezer, and OPEN shows on the client copy.
        assertTrue(click(e, AIR, true));
        assertTrue(st(c).getValue(OPEN));
        // The milk is poured into the tank and an empty bucket is left in hand.
        click(e, MILK_BUCKET, false);
        assertTrue(P.getItemInHand(H).is(BUCKET));
        click(e, HONEY_BOTTLE, false);
        click(e, POTION, false);
        click(e, AIR, true);
        // After honey and a potion, sneaking again closes the lid and starts crafting: WORKING is
        // set on the server copy and OPEN is cleared on the client.
        assertEquals(Component.translatable("message.kaleidoscope_world_liquor.freezer.start_crafting"), P.displayedMessages.getLast());
        assertTrue(st(e).getValue(WORKING) && !st(c).getValue(OPEN));
        // After 50 ticks the server is stopped and ticked 60 more, yet WORKING stays set; only 20
        // further ticks end the craft on both copies.
        G.tickServer(50);
        G.stopServer();
        G.tickServer(60);
        assertTrue(st(e).getValue(WORKING));
        G.tickServer(20);
        assertFalse(st(e).getValue(WORKING) || st(c).getValue(WORKING));
        // Sneaking opens the lid and a plain click then takes the finished pina colada.
        click(e, AIR, true);
        click(e, AIR, false);
        assertTrue(P.getItemInHand(H).is(ModBlocks.PINA_COLADA.get().asItem()));
        // The tank is reached through the virtual block entity cached for e at O.
        var tank = ((FreezerBlockEntity) getOrCreate(e).blockEntities.get(O)).tank;
        // With 3500 of a 4000 tank filled, a 1000 bucket would overflow, so the milk bucket is
        // refused and the amount stays 3500.
        tank.fill(new FluidStack(NeoForgeMod.MILK.get(), 3500 - tank.getFluidAmount()), IFluidHandler.FluidAction.EXECUTE);
        click(e, MILK_BUCKET, false);
        assertEquals(3500, tank.getFluidAmount());
    }

    @Test
    void wallRecordGivesRecordAndGoes() {
        BlockPos pos = new BlockPos(30, 70, 0);
        // The wall record gets its disc by being used in the world with the disc in hand.
        L.setBlockAndUpdate(pos, ModBlocks.WALL_RECORD.get().defaultBlockState());
        P.setItemInHand(H, new ItemStack(MUSIC_DISC_CAT));
        G.useBlock(P, H, pos, Direction.UP);
        // The server copy carries the block entity saved by ContraptionBlocks.save; the client
        // copy has no data.
        var e = ent(L, L.getBlockState(pos), ContraptionBlocks.save(L.getBlockEntity(pos), L));
        var c = ent(G.client().level, L.getBlockState(pos), null);
        c.setId(e.getId());
        // A bucket click is not handled; an empty hand takes the disc and removes the block from
        // both copies.
        assertFalse(click(e, BUCKET, false));
        assertTrue(click(e, AIR, false));
        assertTrue(P.getItemInHand(H).is(MUSIC_DISC_CAT) && e.getContraption().getBlocks().isEmpty() && c.getContraption().getBlocks().isEmpty());
        // A wall record carried without saved data still handles the click and is removed, but
        // gives nothing.
        e = ent(L, L.getBlockState(pos), null);
        assertTrue(click(e, AIR, false));
        assertTrue(P.getItemInHand(H).isEmpty() && e.getContraption().getBlocks().isEmpty());
        // The block left in the world still holds its disc: using it hands the disc over and
        // removes the block, with no item entities dropped.
        G.useBlock(P, H, pos, Direction.UP);
        assertTrue(P.getItemInHand(H).is(MUSIC_DISC_CAT) && L.getBlockState(pos).isAir());
        assertTrue(L.getEntitiesOfClass(ItemEntity.class, null).isEmpty());
    }

    @Test
    void discoveryDropsAndMissingEntries() {
        // The contraption starts empty and is ticked before the freezer is added, and getOrCreate
        // still finds the freezer at O.
        var e = ent(L, null, null);
        G.tickServer(20);
        e.getContraption().getBlocks().put(O, new StructureBlockInfo(O, F, null));
        var d = getOrCreate(e);
        assertEquals(List.of(O), d.positions);
        // Once the block info is gone from the contraption, a tick drops the cached block entity,
        // so the next lookup builds a new one, while the per-entity data d stays until the entity
        // itself is discarded.
        var info = e.getContraption().getBlocks().remove(O);
        var be = getOrCreateBlockEntity(e, O, info);
        G.tickServer(1);
        assertNotSame(be, getOrCreateBlockEntity(e, O, info));
        assertSame(d, getOrCreate(e));
        e.discard();
        G.tickServer(1);
        assertNotSame(d, getOrCreate(e));
    }

    @Test
    void drinksCocktailsAndStoolsRegistered() {
        // d counts only the exact DrinkBlockMovingInteraction class, g counts glassware
        // interactions including subclasses, and s counts tavern seats whose height at the default
        // state is 0.9; the totals must be 19, 7 and 16.
        int d = 0, g = 0, s = 0;
        for (Block b : BuiltInRegistries.BLOCK) {
            var i = MovingInteractionBehaviour.REGISTRY.get(b);
            var seat = ContraptionSeatRegistry.get(b);
            if (i != null && i.getClass() == DrinkBlockMovingInteraction.class) d++;
            if (i instanceof TavernGlasswareBlockMovingInteraction) g++;
            if (seat != null && seat.backend() == ContraptionSeatBackends.TAVERN && seat.height().applyAsDouble(b.defaultBlockState()) == 0.9) s++;
        }
        assertEquals(List.of(19, 7, 16), List.of(d, g, s));
    }
}
