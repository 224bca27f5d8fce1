// Stand-in for Create's mod class.
package com.simibubi.create;

import com.simibubi.create.content.contraptions.ControlledContraptionEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod("create")
public class Create {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(Registries.ENTITY_TYPE, "create");
    /**
     * Only this one entity type is registered here; Create itself registers more, such as its seat
     * entity.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<ControlledContraptionEntity>> CONTROLLED_CONTRAPTION = ENTITY_TYPES.register("controlled_contraption",
            () -> EntityType.Builder.<ControlledContraptionEntity>of(ControlledContraptionEntity::new, MobCategory.MISC).build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("create", "controlled_contraption"))));

    public Create(IEventBus modBus) { ENTITY_TYPES.register(modBus); }
}
