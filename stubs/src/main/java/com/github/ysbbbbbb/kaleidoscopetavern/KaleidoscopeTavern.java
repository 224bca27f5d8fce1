// Stand-in for Kaleidoscope Tavern's mod class and its block entity types.
package com.github.ysbbbbbb.kaleidoscopetavern;

import com.github.ysbbbbbb.kaleidoscopetavern.blockentity.DrinkBlockEntity;
import com.github.ysbbbbbb.kaleidoscopetavern.blockentity.brew.BarrelBlockEntity;
import com.github.ysbbbbbb.kaleidoscopetavern.init.ModItems;

import java.util.Set;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod("kaleidoscope_tavern")
public class KaleidoscopeTavern {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "kaleidoscope_tavern");
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<DrinkBlockEntity>> DRINK = BLOCK_ENTITY_TYPES.register("drink",
            () -> new BlockEntityType<>(DrinkBlockEntity::new, Set.of()));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<BarrelBlockEntity>> BARREL = BLOCK_ENTITY_TYPES.register("barrel",
            () -> new BlockEntityType<>(BarrelBlockEntity::new, Set.of()));

    public KaleidoscopeTavern(IEventBus modBus) {
        ModItems.ITEMS.register(modBus);
        ModItems.TABS.register(modBus);
        BLOCK_ENTITY_TYPES.register(modBus);
    }
}
