package com.ixvavan.kaleidoscope_world_liquor.compat.jade;

import com.ixvavan.kaleidoscope_world_liquor.KaleidoscopeWorldLiquor;
import com.ixvavan.kaleidoscope_world_liquor.block.FreezerBlock;
import com.ixvavan.kaleidoscope_world_liquor.compat.jade.block.FreezerWorkingComponentProvider;

import net.minecraft.resources.Identifier;

import org.jetbrains.annotations.Nullable;

import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;

/**
 * Jade 插件：冷冻机工作中隐藏流体，工作结束时请求新数据。
 */
@WailaPlugin
public class ModPlugin implements IWailaPlugin {
    public static final Identifier FREEZER_STATE = KaleidoscopeWorldLiquor.modLoc("freezer_state");

    /**
     * Kept from registerClient so the provider can ask the server for fresh data later; null until
     * Jade has registered its client side.
     */
    @Nullable
    private static IWailaClientRegistration clientRegistration;

    @Nullable
    public static IWailaClientRegistration clientRegistration() {
        return clientRegistration;
    }

    @Override
    public void registerClient(IWailaClientRegistration registration) {
        clientRegistration = registration;
        registration.registerBlockComponent(FreezerWorkingComponentProvider.INSTANCE, FreezerBlock.class);
    }
}
