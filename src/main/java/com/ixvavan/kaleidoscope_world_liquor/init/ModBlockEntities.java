/*
 * Registers the mod's block entity types through a deferred register under the mod's namespace.
 * Each entry pairs a block entity constructor with the set of blocks that may host it. The lambdas
 * read the ModBlocks entries only when the register builds each type, so those blocks must exist
 * by then.
 */
package com.ixvavan.kaleidoscope_world_liquor.init;

import com.ixvavan.kaleidoscope_world_liquor.block.entity.BarCabinetBlockEntity;
import com.ixvavan.kaleidoscope_world_liquor.block.entity.BarCellarCabinetBlockEntity;
import com.ixvavan.kaleidoscope_world_liquor.block.entity.FreezerBlockEntity;
import com.ixvavan.kaleidoscope_world_liquor.block.entity.WallRecordBlockEntity;

import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * This register only takes effect once it is attached to the mod event bus.
 */
public interface ModBlockEntities {
    /**
     * The namespace prefixes every id below, so "freezer" is registered as
     * kaleidoscope_world_liquor:freezer.
     */
    DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "kaleidoscope_world_liquor");

    /**
     * The constructor reference is the factory for new freezer entities, and the valid-block set
     * holds only the freezer block.
     */
    Supplier<BlockEntityType<FreezerBlockEntity>> FREEZER_BE = BLOCK_ENTITIES.register("freezer",
            () -> new BlockEntityType<>(FreezerBlockEntity::new, Set.of(ModBlocks.FREEZER.get())));

    /**
     * Shared by the plain and the glass cabinets of every wood type.
     */
    Supplier<BlockEntityType<BarCabinetBlockEntity>> BAR_CABINET_BE = BLOCK_ENTITIES.register("bar_cabinet",
            () -> new BlockEntityType<>(BarCabinetBlockEntity::new, Set.of(
                    ModBlocks.OAK_BAR_CABINET.get(), ModBlocks.OAK_GLASS_BAR_CABINET.get(),
                    ModBlocks.DARK_OAK_BAR_CABINET.get(), ModBlocks.DARK_OAK_GLASS_BAR_CABINET.get())));

    /**
     * The cellar cabinet gets its own type, separate from the bar cabinets.
     */
    Supplier<BlockEntityType<BarCellarCabinetBlockEntity>> BAR_CELLAR_CABINET_BE = BLOCK_ENTITIES.register("bar_cellar_cabinet",
            () -> new BlockEntityType<>(BarCellarCabinetBlockEntity::new, Set.of(ModBlocks.BAR_CELLAR_CABINET.get())));

    /**
     * This type is valid only on the wall record block.
     */
    Supplier<BlockEntityType<WallRecordBlockEntity>> WALL_RECORD_BE = BLOCK_ENTITIES.register("wall_record",
            () -> new BlockEntityType<>(WallRecordBlockEntity::new, Set.of(ModBlocks.WALL_RECORD.get())));
}
