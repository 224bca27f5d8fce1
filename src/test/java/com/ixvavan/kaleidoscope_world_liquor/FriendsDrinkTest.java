/*
 * Checks the OHH_YE_YE effect as it travels from server to client: the server sends
 * FriendsDrinkPayload, holding entity ids and durations, to nearby players, and the client keeps
 * FriendsDrinkClientState, plays a FriendsDrinkSoundInstance on the buffed entity and changes the
 * scale and body rotation of entities near it. g, p and sm are shared by all tests, and the client
 * is ticked once at boot. send pushes a payload straight to p, so the client-side rules can be
 * checked apart from server tracking.
 */
package com.ixvavan.kaleidoscope_world_liquor;

import static org.junit.jupiter.api.Assertions.*;

import com.ixvavan.kaleidoscope_world_liquor.client.FriendsDrinkClientState;
import com.ixvavan.kaleidoscope_world_liquor.client.sound.FriendsDrinkSoundInstance;
import com.ixvavan.kaleidoscope_world_liquor.network.FriendsDrinkPayload;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.level.Level;
import net.neoforged.fml.loading.StandInGame;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.network.PacketDistributor;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static com.ixvavan.kaleidoscope_world_liquor.init.ModEffects.OHH_YE_YE;

class FriendsDrinkTest {
    static StandInGame g;
    static ServerPlayer p;
    static SoundManager sm;

    @BeforeAll
    static void boot() {
        g = StandInLoader.boot();
        p = g.addPlayer("p");
        sm = g.client().getSoundManager();
        g.tickClient(1);
    }

    static Pig pig(Level l, double x, double z) {
        Pig e = new Pig(EntityType.PIG, l);
        e.setPos(x, 64, z);
        l.addFreshEntity(e);
        return e;
    }

    static MobEffectInstance fx(int d) { return new MobEffectInstance(OHH_YE_YE, d); }
    /**
     * Reads the last payload q received; the cast assumes it is a FriendsDrinkPayload.
     */
    static int[] ids(ServerPlayer q) { return ((FriendsDrinkPayload) q.receivedPayloads.getLast()).entityIds(); }
    static FriendsDrinkSoundInstance sound() { return (FriendsDrinkSoundInstance) sm.played.getLast(); }
    static void send(int id, int d) { PacketDistributor.sendToPlayer(p, new FriendsDrinkPayload(new int[]{id}, new int[]{d})); }

    @Test
    void buffedMobIsSentHeardPulsedAndStopped() {
        ClientLevel l = g.client().level;
        // s is the server pig and c its client copy through the shared id; n at x=12 and f at x=40
        // exist only on the client.
        Pig s = pig(g.level(), 4, 0), c = pig(l, 4, 0), n = pig(l, 12, 0), f = pig(l, 40, 0);
        c.setId(s.getId());
        s.addEffect(fx(400));
        int k = p.receivedPayloads.size();
        while (p.receivedPayloads.size() == k) g.tickServer(1);
        assertArrayEquals(new int[]{s.getId()}, ids(p));
        assertEquals(s.getEffect(OHH_YE_YE).getDuration(), ((FriendsDrinkPayload) p.receivedPayloads.getLast()).durations()[0]);
        g.tickClient(1);
        var m = sound();
        assertTrue(m.getEntity() == c && sm.isActive(m));
        l.setGameTime(1);
        g.frame();
        var st = (LivingEntityRenderState) g.client().lastEntityStates.get(n);
        // n, 8 blocks from the buffed pig, is drawn at a scale between 0.75 and 1.25 other than 1
        // and with a body turn; f at 36 blocks keeps scale 1.
        assertTrue(st.scale >= 0.75f && st.scale <= 1.25f && st.scale != 1 && st.bodyRot != 0, st.scale + " " + st.bodyRot);
        assertEquals(1, ((LivingEntityRenderState) g.client().lastEntityStates.get(f)).scale);
        s.removeEffect(OHH_YE_YE);
        g.tickServer(20);
        // Once the effect is gone, the next payload is empty, and a client tick stops the sound.
        assertEquals(0, ids(p).length);
        g.tickClient(1);
        assertFalse(sm.isActive(m));
    }

    @Test
    void playersNeverTrackedEmptySentOnceRange64() {
        // q, r and the pigs sit near x 1000, away from the other tests; r is a player with the
        // effect and is never listed, and the pig 65 blocks away is out of range.
        ServerPlayer q = g.addPlayer("q"), r = g.addPlayer("r");
        q.setPos(1000, 64, 0);
        r.setPos(1002, 64, 0);
        r.addEffect(fx(900));
        pig(g.level(), 1065, 0).addEffect(fx(900));
        g.tickServer(40);
        // One empty payload in 40 ticks; the pig at 64 blocks is then listed.
        assertEquals(1, q.receivedPayloads.size());
        assertEquals(0, ids(q).length);
        Pig m = pig(g.level(), 1064, 0);
        m.addEffect(fx(900));
        g.tickServer(20);
        assertArrayEquals(new int[]{m.getId()}, ids(q));
        m.discard();
        g.tickServer(40);
        // After the pig is discarded, exactly one more empty payload arrives, making three, and no
        // repeats of it follow.
        assertEquals(3, q.receivedPayloads.size());
        assertEquals(0, ids(q).length);
    }

    @Test
    void musicRestartsOnReapplicationAndReplaysAfter200() {
        Pig c = pig(g.client().level, 0, -30);
        int id = c.getId();
        send(id, 100);
        g.tickClient(1);
        var a = sound();
        // A lower duration of 99 keeps the running sound; 150 starts a new one and stops the old.
        send(id, 99);
        g.tickClient(1);
        assertSame(a, sound());
        send(id, 150);
        g.tickClient(1);
        var b = sound();
        assertTrue(a != b && b.getEntity() == c && !sm.isActive(a) && sm.isActive(b));
        sm.stop(b);
        int n = sm.played.size();
        // Four resends over 4 × 49 = 196 ticks after the sound was stopped play nothing new; 4
        // more ticks reach 200 and it plays again.
        for (int i = 0; i < 4; i++) {
            send(id, 150);
            g.tickClient(49);
        }
        assertEquals(n, sm.played.size());
        g.tickClient(4);
        assertTrue(sound() != b && sm.isActive(sound()));
    }

    @Test
    void clientExpiresAt60ClearsOnLevelChangeAndSpreadsFromPlayer() {
        ClientLevel l = g.client().level;
        Pig c = pig(l, 0, -60), n = pig(l, 6, 6);
        send(c.getId(), 150);
        // Even with a 150 duration, the client counts the entity as buffed through 60 ticks and
        // drops it, and its sound, on the 61st.
        g.tickClient(60);
        assertTrue(FriendsDrinkClientState.isBuffed(c));
        g.tickClient(1);
        assertFalse(FriendsDrinkClientState.isBuffed(c) || sm.isActive(sound()));
        send(c.getId(), 150);
        // Switching to another level for one tick clears the state, so the pig is not buffed after
        // switching back.
        g.client().level = new ClientLevel(l.registryAccess());
        g.tickClient(1);
        g.client().level = l;
        g.tickClient(1);
        assertFalse(FriendsDrinkClientState.isBuffed(c));
        g.client().player.addEffect(fx(100));
        g.tickClient(1);
        // With the effect on the client player, the sound follows that player and n, near the
        // player, is affected.
        assertTrue(sound().getEntity() == g.client().player && FriendsDrinkClientState.isAffected(n));
        // Removed so later tests start without it.
        g.client().player.removeEffect(OHH_YE_YE);
    }
}
