/*
 * Checks the mod's effects: treasure sense outlines containers and makes chest minecarts glow on
 * the client, elbow strike plays a sound, frost walker freezes water, and luck rerolls drops from
 * the luck_reroll loot table T. ctx builds a loot context whose random source is scripted, so a
 * roll's result and the number of chance rolls it made can be checked exactly. roll collects the
 * item of each dropped stack in order.
 */
package com.ixvavan.kaleidoscope_world_liquor;

import static net.minecraft.world.item.Items.*;
import static net.minecraft.world.level.storage.loot.parameters.LootContextParams.*;
import static org.junit.jupiter.api.Assertions.*;

import com.ixvavan.kaleidoscope_world_liquor.init.ModEffects;
import com.ixvavan.kaleidoscope_world_liquor.init.ModSounds;
import com.mojang.blaze3d.platform.DepthTestFunction;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.client.renderer.MultiBufferSource.Vertex;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.util.context.ContextKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.entity.vehicle.minecart.MinecartChest;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTable;
import net.neoforged.fml.loading.StandInGame;
import net.neoforged.fml.loading.StandInLoader;

import org.junit.jupiter.api.Test;

class EffectsTest {
    static final StandInGame G = StandInLoader.boot();
    static final LootTable T = G.level().registryAccess().get(Registries.LOOT_TABLE,
            ResourceKey.create(Registries.LOOT_TABLE, KaleidoscopeWorldLiquor.modLoc("luck_reroll"))).orElseThrow().value();
    static final List<Item> ALL = List.of(BUCKET, GLASS_BOTTLE, POTION);
    /**
     * Reset by every ctx call and read right after a roll, since every test shares this static.
     */
    static int floats;

    static Pig pig(Holder<MobEffect> e, int amp) {
        Pig p = new Pig(EntityType.PIG, G.level());
        // 999 ticks keeps the effect on for the whole test.
        p.addEffect(new MobEffectInstance(e, 999, amp));
        return p;
    }

    // picks cycle through the entries; every chance roll gets f
    static LootContext ctx(float f, Map<ContextKey<?>, Object> m) {
        floats = 0;
        RandomSource r = new RandomSource() {
            int n;
            // Successive picks return 0, 1, 2 and so on modulo the bound, so repeated picks step
            // through the entries in turn instead of repeating one.
            public int nextInt(int b) { return n++ % b; }
            public float nextFloat() { floats++; return f; }
        };
        return new LootContext(G.level(), m) {
            // Overridden so the loot table draws from the scripted source r.
            public RandomSource getRandom() { return r; }
        };
    }

    static List<Item> roll(LootContext c) {
        List<Item> o = new ArrayList<>();
        T.getRandomItems(c, s -> o.add(s.getItem()));
        return o;
    }

    // lines drawn through walls
    static List<Vertex> lines() {
        // Keeps only buffers whose pipeline runs with NO_DEPTH_TEST and flattens their vertices
        // into one list.
        return G.client().renderBuffers().bufferSource().drawn.stream()
                .filter(b -> b.renderType().setup().pipeline().getDepthTestFunction() == DepthTestFunction.NO_DEPTH_TEST).flatMap(b -> b.vertices().stream()).toList();
    }

    @Test
    void treasureSenseOutlinesChestsAndLightsCartsUntilItEnds() {
        G.addPlayer("seeker");
        var l = G.client().level;
        var p = G.client().player;
        l.setBlockAndUpdate(new BlockPos(3, 64, 0), Blocks.CHEST.defaultBlockState());
        l.setBlockAndUpdate(new BlockPos(0, 60, 5), Blocks.BARREL.defaultBlockState());
        l.setBlockAndUpdate(new BlockPos(-2, 64, -2), Blocks.TRAPPED_CHEST.defaultBlockState());
        l.setBlockAndUpdate(new BlockPos(30, 64, 0), Blocks.CHEST.defaultBlockState());
        MinecartChest c = new MinecartChest(l, 5, 64, 5), far = new MinecartChest(l, 40, 64, 0);
        l.addEntity(c);
        l.addEntity(far);
        p.addEffect(new MobEffectInstance(ModEffects.TREASURE_SENSE_EFFECT, 10));
        // With game time at 0, nothing is outlined after the first client tick; outlines and the
        // glow only appear after four more ticks.
        l.setGameTime(0);
        G.tickClient(1);
        G.frame();
        assertTrue(lines().isEmpty());
        assertFalse(c.hasGlowingTag());
        G.tickClient(4);
        G.frame();
        double e = p.getEyeY();
        // 72 vertices are three boxes of 12 edges with two ends each, so the chest at x=30 is left
        // out; vertices are camera-relative, with y given as the block height minus eye height,
        // gold for chest and barrel and red for the trapped chest.
        assertEquals(72, lines().size());
        assertTrue(lines().containsAll(List.of(new Vertex(2.5f, (float) (64 - e), -.5f, 0xFFFFD700),
                new Vertex(-.5f, (float) (60 - e), 4.5f, 0xFFFFD700), new Vertex(-2.5f, (float) (64 - e), -2.5f, 0xFFFF0000))));
        var sb = l.getScoreboard();
        assertTrue(c.hasGlowingTag());
        // The near cart glows through a yellow team; the cart at x=40 does not glow.
        assertEquals(ChatFormatting.YELLOW, sb.getPlayersTeam(c.getScoreboardName()).getColor());
        assertFalse(far.hasGlowingTag());
        // Ten ticks in, the 10-tick effect has ended: the outlines are gone, the glow is off and
        // the cart is no longer on a team.
        G.tickClient(5);
        G.frame();
        assertTrue(lines().isEmpty());
        assertFalse(c.hasGlowingTag());
        assertNull(sb.getPlayersTeam(c.getScoreboardName()));
    }

    @Test
    void elbowStrikeHitPlaysIceTea() {
        var l = G.level();
        Pig a = pig(ModEffects.ELBOW_STRIKE, 0), v = new Pig(EntityType.PIG, l);
        // Only the hit dealt by the pig with elbow strike plays a sound; the hit back from v plays
        // none, so exactly one ICE_TEA_EAT is recorded.
        v.hurtServer(l, new DamageSource(null, a, a), 1);
        a.hurtServer(l, new DamageSource(null, v, v), 1);
        assertEquals(List.of(ModSounds.ICE_TEA_EAT.get()), l.playedSounds.stream().map(Level.PlayedSound::sound).toList());
    }

    @Test
    void frostWalkerFreezesOpenSourcesWithinAmplifierPlus3() {
        var l = G.level();
        var w = Blocks.WATER.defaultBlockState();
        // Sources at x 98, 103 and 104, flowing water of level 1 at (100, 62, 102), and stone over
        // the source at 98.
        for (int x : new int[] {98, 103, 104}) l.setBlockAndUpdate(new BlockPos(x, 62, 100), w);
        l.setBlockAndUpdate(new BlockPos(100, 62, 102), w.setValue(LiquidBlock.LEVEL, 1));
        l.setBlockAndUpdate(new BlockPos(98, 63, 100), Blocks.STONE.defaultBlockState());
        Pig p = pig(ModEffects.FROST_WALKER, 1);
        p.setOnGround(true);
        // No tick runs between setPos and the checks below.
        p.setPos(100.5, 63, 100.5);
        BlockPos ice = new BlockPos(103, 62, 100);
        // The source at x=103 turns to frosted ice, while x=104, the flowing block and the covered
        // source at 98 stay water.
        assertEquals(Blocks.FROSTED_ICE, l.getBlockState(ice).getBlock());
        // The frosted ice gets a scheduled block tick at its position.
        assertTrue(l.scheduledTicks.stream().anyMatch(t -> t.pos().equals(ice) && t.block() == Blocks.FROSTED_ICE));
        for (BlockPos q : List.of(new BlockPos(104, 62, 100), new BlockPos(100, 62, 102), new BlockPos(98, 62, 100)))
            assertEquals(Blocks.WATER, l.getBlockState(q).getBlock());
    }

    @Test
    void luckRerollsLootOfKillerAt25PercentPerLevel() {
        Pig k = pig(ModEffects.LUCK, 1);
        // A chance roll of .2 passes for the amplifier-1 killer and yields all three items; at .25
        // it fails and only the first pick, BUCKET, is dropped.
        assertEquals(ALL, roll(ctx(.2f, Map.of(ATTACKING_ENTITY, k))));
        assertEquals(List.of(BUCKET), roll(ctx(.25f, Map.of(ATTACKING_ENTITY, k))));
    }

    @Test
    void luckCapNoDuplicatesHolderPriorityAndHookOwner() {
        Pig k = pig(ModEffects.LUCK, 9);
        ServerPlayer p = new ServerPlayer(G.level(), "p7");
        p.addEffect(new MobEffectInstance(ModEffects.LUCK, 999));
        // With amplifier 9 the result is still the three distinct items, made with five chance
        // rolls.
        assertEquals(ALL, roll(ctx(.2f, Map.of(ATTACKING_ENTITY, k))));
        assertEquals(5, floats);
        // With a LAST_DAMAGE_PLAYER present, only one chance roll is made; the same single roll
        // happens when the only entity is a fishing hook owned by p.
        roll(ctx(.2f, Map.of(LAST_DAMAGE_PLAYER, p, ATTACKING_ENTITY, k)));
        assertEquals(1, floats);
        roll(ctx(.2f, Map.of(THIS_ENTITY, new FishingHook(p, G.level()))));
        assertEquals(1, floats);
    }

    @Test
    void datapackLuckModifierWithChanceOneRerollsEachTime() {
        LootContext c = ctx(.5f, Map.of(ATTACKING_ENTITY, pig(ModEffects.LUCK, 3)));
        // Uses the getRandomItems overload that returns a list; at .5 with an amplifier-3 killer
        // the roll still ends with all three items.
        assertEquals(ALL, T.getRandomItems(c).stream().map(ItemStack::getItem).toList());
    }
}
