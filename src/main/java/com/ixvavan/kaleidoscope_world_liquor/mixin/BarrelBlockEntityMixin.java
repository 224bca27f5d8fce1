/*
 * Hooks the return of the barrel's extractOneOutput so that any drink block item it hands out
 * carries the barrel's current brew level.
 */
package com.ixvavan.kaleidoscope_world_liquor.mixin;

import com.github.ysbbbbbb.kaleidoscopetavern.blockentity.brew.BarrelBlockEntity;
import com.github.ysbbbbbb.kaleidoscopetavern.item.BottleBlockItem;
import com.github.ysbbbbbb.kaleidoscopetavern.item.DrinkBlockItem;

import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 从酒桶取出饮品方块时，把酒桶当前的发酵度写到取出的物品上。
 */
@Mixin(BarrelBlockEntity.class)
public abstract class BarrelBlockEntityMixin {

    @Inject(method = "extractOneOutput", at = @At("RETURN"), remap = false)
    private void kaleidoscope$tagDrinkBlockBrewLevel(ItemStack result,
                                                     CallbackInfoReturnable<ItemStack> cir) {
        var stack = cir.getReturnValue();
        // Empty results and items that are not drink blocks are returned as the barrel made them.
        if (stack.isEmpty() || !(stack.getItem() instanceof DrinkBlockItem)) {
            return;
        }
        int brewLevel = ((BarrelBlockEntity) (Object) this).getBrewLevel();
        // Levels below 1 are not written, so a level 0 barrel gives the stack unchanged. The
        // returned stack object itself is edited, so the caller receives the tagged item.
        if (brewLevel >= 1) {
            BottleBlockItem.setBrewLevel(stack, brewLevel);
        }
    }
}
