/*
 * Registers the prebuilt ChairEntity.TYPE as entity type chair in this mod's namespace through a
 * deferred register, which only takes effect once ENTITIES is attached to the mod event bus.
 */
package com.ixvavan.kaleidoscope_world_liquor.init;

import com.ixvavan.kaleidoscope_world_liquor.entity.ChairEntity;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.neoforged.neoforge.registries.DeferredRegister;

public interface ModEntities {
    DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(Registries.ENTITY_TYPE, "kaleidoscope_world_liquor");

    Supplier<EntityType<ChairEntity>> CHAIR = ENTITIES.register(
            "chair",
            () -> ChairEntity.TYPE
    );
}
