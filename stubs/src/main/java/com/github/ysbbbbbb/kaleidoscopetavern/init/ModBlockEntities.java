// Stand-in for Kaleidoscope Tavern's block entity type registry (plain, for running the mod here).
package com.github.ysbbbbbb.kaleidoscopetavern.init;

import com.github.ysbbbbbb.kaleidoscopetavern.KaleidoscopeTavern;
import com.github.ysbbbbbb.kaleidoscopetavern.blockentity.DrinkBlockEntity;
import com.github.ysbbbbbb.kaleidoscopetavern.blockentity.brew.BarrelBlockEntity;

import java.util.Set;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, KaleidoscopeTavern.MOD_ID);

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<DrinkBlockEntity>> DRINK =
            BLOCK_ENTITY_TYPES.register("drink", () -> new BlockEntityType<>(DrinkBlockEntity::new, Set.of(ModBlocks.WINE.get())));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<BarrelBlockEntity>> BARREL =
            BLOCK_ENTITY_TYPES.register("barrel", () -> new BlockEntityType<>(BarrelBlockEntity::new, Set.of(ModBlocks.BARREL.get())));

    private ModBlockEntities() {
    }
}
