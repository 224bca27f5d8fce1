package com.ixvavan.kaleidoscope_world_liquor.init;

import com.ixvavan.kaleidoscope_world_liquor.entity.ChairEntity;

import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Registry for all custom entities in the mod.
 * <p>
 * Entities defined here:
 * <ul>
 *     <li>{@link ChairEntity} - Invisible entity used to position players when sitting on chairs</li>
 * </ul>
 * </p>
 */
public final class ModEntities {
    /**
     * Holds only static members and is never instantiated.
     */
    private ModEntities() {}

    /**
     * The id "kaleidoscope_world_liquor:chair" appears both here and in the key passed to
     * method_5905. Both must stay equal.
     */
    public static final class_1299<ChairEntity> CHAIR = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("kaleidoscope_world_liquor", "chair"),
            class_1299.class_1300.method_5903(ChairEntity::new, class_1311.field_17715)
                    .method_17687(0.001f, 0.001f) // Almost invisible collision box
                    .method_27299(10)
                    .method_27300(20)
                    .method_5905(class_5321.method_29179(class_7924.field_41266, class_2960.method_60655("kaleidoscope_world_liquor", "chair")))
    );

    public static void register() {
        // Intentionally empty. Calling it forces this class to load, which runs
        // the static 'CHAIR' registration.
    }
}
