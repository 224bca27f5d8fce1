/*
 * Mixin accessor for a loot pool entry's optional modifier function, allowing it to be read and
 * replaced.
 */
package com.ixvavan.kaleidoscope_world_liquor.mixin.accessor;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(LootPoolEntryContainer.class)
public interface LootPoolEntryContainerAccessor {
    @Accessor("modifier")
    Optional<Holder<LootItemFunction>> kwl$getModifier();

    @Mutable
    @Accessor("modifier")
    void kwl$setModifier(Optional<Holder<LootItemFunction>> modifier);
}
