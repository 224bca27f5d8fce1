/*
 * Maps item ids to replacement item models, with the map filled once in a static initializer. get
 * returns the replacement model for an id, or null when none is set. There are three entries: the
 * honey bottle uses the honeycomb model, and two items from other mods use their base items'
 * models.
 */
package com.ixvavan.kaleidoscope_world_liquor.client.event;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.resources.ResourceLocation;

/**
 * 集中管理需要覆盖游戏默认物品模型的映射
 * <p>
 * 使用方式：
 * 1.在 ITEM_MODEL_REPLACEMENTS 中添加一组 ResourceLocation(原版物品) -> ModelResourceLocation(你的替代模型)
 */
public final class ModModelEvent {

    /**
     * LinkedHashMap keeps insertion order. A second put for the same item id replaces the earlier
     * model.
     */
    private static final Map<ResourceLocation, ModelResourceLocation> ITEM_MODEL_REPLACEMENTS = new LinkedHashMap<>();

    static {
        // 把原版"honey_bottle"的模型替换为honeycomb
        ITEM_MODEL_REPLACEMENTS.put(
                ResourceLocation.withDefaultNamespace("honey_bottle"),
                new ModelResourceLocation(ResourceLocation.withDefaultNamespace("honeycomb"), "inventory")
        );

        // 熟米饭使用米的模型
        ITEM_MODEL_REPLACEMENTS.put(
                ResourceLocation.fromNamespaceAndPath("kaleidoscope_cookery", "cooked_rice"),
                new ModelResourceLocation(ResourceLocation.fromNamespaceAndPath("kaleidoscope_cookery", "rice"), "inventory")
        );

        // 盐桶使用盐的模型
        ITEM_MODEL_REPLACEMENTS.put(
                ResourceLocation.fromNamespaceAndPath("kaleidoscope_chinesefood", "salt_bucket"),
                new ModelResourceLocation(ResourceLocation.fromNamespaceAndPath("kaleidoscope_chinesefood", "salt"), "inventory")
        );
    }

    private ModModelEvent() {
    }

    /**
     * Only source ids are keys, so get returns null for, say, minecraft:honeycomb itself.
     */
    public static ModelResourceLocation get(ResourceLocation itemId) {
        return ITEM_MODEL_REPLACEMENTS.get(itemId);
    }
}
