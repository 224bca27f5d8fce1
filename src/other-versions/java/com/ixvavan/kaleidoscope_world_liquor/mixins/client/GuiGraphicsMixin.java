/*
 * Overrides the cooldown overlay fraction drawn by renderItemDecorations with a brew cooldown read
 * from the stack's custom data, where the key "kaleidoscope_brew_cooldown_until" holds a game-time
 * tick deadline. Each early exit returns the vanilla fraction unchanged, except a missing client
 * level, which returns 0; an expired deadline is also removed from the stack.
 */
package com.ixvavan.kaleidoscope_world_liquor.mixins.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(GuiGraphics.class)
public abstract class GuiGraphicsMixin {
    /**
     * 当加速用物品处于冷却状态时，按剩余冷却时间替换物品的冷却遮罩比例
     */
    @ModifyVariable(
            method = "renderItemDecorations(Lnet/minecraft/client/gui/Font;Lnet/minecraft/world/item/ItemStack;IILjava/lang/String;)V",
            at = @At(value = "STORE"),// 方法内第一个 float 局部变量的赋值
            ordinal = 0
    )
    private float kaleidoscope_world_liquor$brewAcceleratorCooldown(
            float cooldownPercent,
            Font font,
            ItemStack stack,
            int x,
            int y,
            String text
    ) {
        if (stack.isEmpty()) {
            return cooldownPercent;
        }

        CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
        if (customData == null) {
            return cooldownPercent;
        }

        // copyTag returns a copy, so edits to tag reach the stack only through the set call below.
        CompoundTag tag = customData.copyTag();
        if (tag.isEmpty()) {
            return cooldownPercent;
        }

        // A missing key reads as 0, which counts as no brew cooldown and keeps the vanilla value.
        long cooldownUntil = tag.getLong("kaleidoscope_brew_cooldown_until");
        if (cooldownUntil <= 0L) {
            return cooldownPercent;
        }

        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.level == null) {
            // Without a client level there is no game time to compare against, so no overlay is
            // drawn.
            return 0.0F;
        }

        long remaining = cooldownUntil - minecraft.level.getGameTime();
        if (remaining <= 0L) {
            // When the cooldown has ended, only its key is removed from the custom data. Later
            // frames then leave at the missing-key check.
            tag.remove("kaleidoscope_brew_cooldown_until");
            stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
            return cooldownPercent;
        }

        // Remaining ticks divided by 2400 give the overlay fraction: 600 left draws 0.25, 1200
        // draws 0.5, and anything past 2400 is clamped to a full 1.0.
        return Mth.clamp(remaining / 2400.0F, 0.0F, 1.0F);
    }

}
