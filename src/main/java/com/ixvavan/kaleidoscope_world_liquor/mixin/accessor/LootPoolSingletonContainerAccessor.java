/*
 * Lets other code read a loot entry's private item-function list and replace both it and the
 * combined function built from it; callers cast a LootPoolSingletonContainer to this interface.
 */
package com.ixvavan.kaleidoscope_world_liquor.mixin.accessor;

import java.util.List;
import java.util.function.BiFunction;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(LootPoolSingletonContainer.class)
public interface LootPoolSingletonContainerAccessor {

    @Accessor("functions")
    List<LootItemFunction> kwl$getFunctions();

    @Accessor("functions")
    @Mutable
    void kwl$setFunctions(List<LootItemFunction> functions);

    /**
     * The combined function is built from the list at construction, so after setting a new list
     * this should be set too.
     */
    @Accessor("compositeFunction")
    @Mutable
    void kwl$setCompositeFunction(BiFunction<ItemStack, LootContext, ItemStack> composite);
}
