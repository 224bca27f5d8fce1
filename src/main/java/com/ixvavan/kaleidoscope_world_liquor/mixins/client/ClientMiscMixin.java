/*
 * Injects at the head of the optional renderer's render method and, for items whose registry
 * namespace matches either string checked below, forces a false result; every other item falls
 * through to the normal body. require = 0 keeps a missing method from failing the mixin.
 */
package com.ixvavan.kaleidoscope_world_liquor.mixins.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 拦截可选依赖的星级装饰渲染，本模组及 smc 的物品不显示该装饰。
 */
@Pseudo// 目标类不一定存在，不能直接引用
@Mixin(targets = "com.crazydatavolt.kaleidoscopeorchard.event.RenderEvent$StarRender", remap = false)
public class ClientMiscMixin {
    @Inject(method = "render", at = @At("HEAD"), cancellable = true, require = 0)
    private void kaleidoscope$onItemDecorationRender(
            GuiGraphics guiGraphics,
            Font font,
            ItemStack itemStack,
            int x,
            int y,
            CallbackInfoReturnable<Boolean> cir
    ) {
        String namespace = BuiltInRegistries.ITEM.getKey(itemStack.getItem()).getNamespace();
        if ("kaleidoscope_world_liquor".equals(namespace) || "smc".equals(namespace)) {
            // Setting a return value on the cancellable callback returns at once, so the
            // decoration body never runs for these items.
            cir.setReturnValue(false);
        }
    }
}
