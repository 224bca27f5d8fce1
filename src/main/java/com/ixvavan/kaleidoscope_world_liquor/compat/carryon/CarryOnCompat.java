/*
 * Keeps the freezer block off Carry On's list of carriable blocks by adding its registry name to
 * Carry On's forbidden tiles once at registration and again after every tag reload.
 */
package com.ixvavan.kaleidoscope_world_liquor.compat.carryon;

import com.ixvavan.kaleidoscope_world_liquor.init.ModBlocks;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.TagsUpdatedEvent;

import tschipp.carryon.common.config.ListHandler;

/**
 * Carry On 黑名单：冰箱不可被搬起。
 *
 * <p>通过 Carry On 的 {@code ListHandler.addForbiddenTiles} 将方块注册名加入禁用列表，
 * 并在 {@code TagsUpdatedEvent} 上以 {@link EventPriority#LOWEST} 再次追加。</p>
 */
public class CarryOnCompat {

    /**
     * The freezer is resolved when this class first loads, so register must run only after the
     * mod's blocks are registered.
     */
    private static final List<Block> FORBIDDEN_BLOCKS = List.of(
            ModBlocks.FREEZER.get());

    public static void register() {
        applyBlacklist();
        // Lowest priority makes this re-add run after other listeners for the same tag update.
        NeoForge.EVENT_BUS.addListener(EventPriority.LOWEST, CarryOnCompat::onTagsUpdated);
    }

    private static void onTagsUpdated(TagsUpdatedEvent event) {
        applyBlacklist();
    }

    private static void applyBlacklist() {
        for (Block block : FORBIDDEN_BLOCKS) {
            // Each block is passed as its registry name in the "namespace:path" form.
            ListHandler.addForbiddenTiles(BuiltInRegistries.BLOCK.getKey(block).toString());
        }
    }

}
