/*
 * Overrides the cooldown fraction drawn over enchanted books. Books with the brew accelerator
 * enchantment show progress from a cooldown-until game time stored in their custom data, and all
 * other enchanted books show no cooldown. The value is replaced where itemCooldown stores its
 * first float, and items other than enchanted books keep the vanilla value.
 */
package com.ixvavan.kaleidoscope_world_liquor.mixin;

import com.ixvavan.kaleidoscope_world_liquor.init.ModEnchantments;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * 附魔书的物品冷却显示：带酿造加速附魔的书按自身
 * {@code kaleidoscope_brew_cooldown_until} 计算冷却进度，其余附魔书不显示冷却。
 */
@Mixin(GuiGraphicsExtractor.class)
public abstract class GuiGraphicsMixin {

    @ModifyVariable(
            method = "itemCooldown",
            at = @At("STORE"),
            ordinal = 0
    )
    private float kwl$perBookCooldown(float percentage, ItemStack stack, int x, int y) {
        if (!stack.is(Items.ENCHANTED_BOOK)) {
            return percentage;
        }

        ItemEnchantments enchants = stack.get(DataComponents.ENCHANTMENTS);
        ItemEnchantments stored = stack.get(DataComponents.STORED_ENCHANTMENTS);
        // Both the applied and stored enchantment components are checked, since a book may hold
        // the enchantment in either one.
        if (!hasBrewAccelerator(enchants) && !hasBrewAccelerator(stored)) {
            return 0f; // 无酿造加速附魔的书不显示冷却
        }

        CustomData cd = stack.get(DataComponents.CUSTOM_DATA);
        if (cd == null) {
            return 0f;
        }
        CompoundTag tag = cd.copyTag();
        // A missing key gives 0, so remaining is at most 0 for any non-negative game time, and
        // nothing is drawn.
        long target = tag.getLong("kaleidoscope_brew_cooldown_until").orElse(0L);
        // With no client level, now is 0 and the whole stored target counts as remaining.
        long now = (Minecraft.getInstance().level == null)
                ? 0L
                : Minecraft.getInstance().level.getGameTime();
        // Example: a target of 3600 at time 2400 leaves 1200 ticks, drawn as 0.5 of the 2400 tick
        // span; anything over 2400 ticks is clamped to 1.
        long remaining = target - now;
        if (remaining <= 0) {
            return 0f;
        }
        // 冷却总长 2400 tick（120 秒）
        return Mth.clamp((float) remaining / 2400f, 0f, 1f);
    }

    /**
     * 检测附魔中是否含酿造加速。
     */
    private boolean hasBrewAccelerator(ItemEnchantments enchants) {
        if (enchants == null) return false;
        for (Object2IntMap.Entry<Holder<Enchantment>> entry : enchants.entrySet()) {
            // Holders with no registry key never match, and keys are compared by identifier, not
            // by holder identity.
            boolean match = entry.getKey().unwrapKey()
                    .map(k -> k.identifier().equals(ModEnchantments.BREW_ACCELERATOR.identifier()))
                    .orElse(false);
            if (match) return true;
        }
        return false;
    }
}
