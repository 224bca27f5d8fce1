/*
 * Boots the game with the default mods while System.err is redirected into a buffer. It then
 * checks that the server-start message was printed and that the mod's blocks, item, entity,
 * effect, sound, recipe type and tab each landed in their registry.
 */
package com.ixvavan.kaleidoscope_world_liquor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import com.ixvavan.kaleidoscope_world_liquor.entity.ChairEntity;
import com.ixvavan.kaleidoscope_world_liquor.init.ModBlockEntities;
import com.ixvavan.kaleidoscope_world_liquor.init.ModBlocks;
import com.ixvavan.kaleidoscope_world_liquor.init.ModCreativeModeTabs;
import com.ixvavan.kaleidoscope_world_liquor.init.ModEffects;
import com.ixvavan.kaleidoscope_world_liquor.init.ModRecipes;
import com.ixvavan.kaleidoscope_world_liquor.init.ModSounds;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.BlockItem;
import net.neoforged.fml.loading.StandInLoader;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void bootFillsEveryRegistryAndServerStartLogs() {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            StandInLoader.boot();
        } finally {
            // Restored in finally, so a boot that throws does not leave System.err pointing at the
            // buffer for later tests.
            System.setErr(err);
        }
        // The message is searched anywhere in the captured text, so other output printed around it
        // does not matter.
        assertTrue(log.toString().contains("HELLO from server starting"));
        assertEquals(KaleidoscopeWorldLiquor.modLoc("freezer"), BuiltInRegistries.BLOCK.getKey(ModBlocks.FREEZER.get()));
        // The item under the same id must be a BlockItem holding that very block instance,
        // compared by identity.
        assertTrue(BuiltInRegistries.ITEM.getValue(KaleidoscopeWorldLiquor.modLoc("freezer")) instanceof BlockItem item
                && item.getBlock() == ModBlocks.FREEZER.get());
        assertEquals(KaleidoscopeWorldLiquor.modLoc("chair"), BuiltInRegistries.ENTITY_TYPE.getKey(ChairEntity.TYPE));
        assertEquals(KaleidoscopeWorldLiquor.modLoc("freezer"), BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(ModBlockEntities.FREEZER_BE.get()));
        // Only a non-null key is required here; the id itself is not compared, unlike the block,
        // entity and tab checks.
        assertTrue(BuiltInRegistries.MOB_EFFECT.getKey(ModEffects.LUCK.value()) != null);
        assertTrue(BuiltInRegistries.SOUND_EVENT.getKey(ModSounds.ICE_TEA_EAT.get()) != null);
        assertTrue(BuiltInRegistries.RECIPE_TYPE.getKey(ModRecipes.FREEZER_TYPE.get()) != null);
        assertEquals(KaleidoscopeWorldLiquor.modLoc("main"), BuiltInRegistries.CREATIVE_MODE_TAB.getKey(ModCreativeModeTabs.MAIN_TAB.get()));
    }
}
