/*
 * Adjusts the freezer's Jade tooltip data on the client. While the block state has WORKING set,
 * the two fluid entries are deleted from the received server data. On the first call after WORKING
 * turns off at the same position, fresh data is requested from the server through Jade's accessor
 * handler. The state seen on the previous call is kept in the enum constant's two fields.
 */
package com.ixvavan.kaleidoscope_world_liquor.compat.jade.block;

import com.ixvavan.kaleidoscope_world_liquor.block.FreezerBlock;
import com.ixvavan.kaleidoscope_world_liquor.compat.jade.ModPlugin;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;

import snownee.jade.api.Accessor;
import snownee.jade.api.AccessorClientHandler;
import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.IServerDataProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.config.IPluginConfig;

/**
 * 冰柜工作中时，移除服务器下发的流体槽数据；
 * 工作刚结束时主动请求服务端刷新数据，替换陈旧的流体信息。
 */
public enum FreezerWorkingComponentProvider implements IBlockComponentProvider {
    INSTANCE;

    private static final String FLUID_KEY = "JadeFluidStorage";
    private static final String FLUID_UID_KEY = "JadeFluidStorageUid";

    /**
     * Because the provider is a single enum constant, these fields are shared by every freezer.
     * They hold the position and WORKING flag from the previous call, so a refresh fires only for
     * a true-then-false change seen on the same block.
     */
    private BlockPos lastPos;
    private boolean lastWorking;

    @Override
    public void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig pluginConfig) {
        boolean working = accessor.getBlockState().getValue(FreezerBlock.WORKING);
        BlockPos pos = accessor.getPosition();
        if (working) {
            // 工作中直接移除流体数据
            CompoundTag data = accessor.getServerData();
            data.remove(FLUID_KEY);
            data.remove(FLUID_UID_KEY);
        } else if (lastWorking && pos.equals(lastPos)) {
            // 工作刚结束：手动触发服务端刷新，覆盖陈旧流体信息
            requestServerData(accessor);
        }
        // These are updated on every call, including the refresh case, so a second idle call at
        // the same position does not request again.
        lastPos = pos;
        lastWorking = working;
    }

    /**
     * Returns quietly if the client registration or the handler for this accessor type is
     * unavailable. A request is sent only when the handler lists at least one data provider to
     * ask.
     */
    private static void requestServerData(BlockAccessor accessor) {
        IWailaClientRegistration registration = ModPlugin.clientRegistration();
        if (registration == null) {
            return;
        }
        AccessorClientHandler<Accessor<?>> handler = registration.getAccessorHandler(accessor.getAccessorType());
        if (handler == null) {
            return;
        }
        List<IServerDataProvider<Accessor<?>>> dataProviders = handler.shouldRequestData(accessor);
        if (!dataProviders.isEmpty()) {
            handler.requestData(accessor, dataProviders);
        }
    }

    @Override
    public Identifier getUid() {
        return ModPlugin.FREEZER_STATE;
    }

    @Override
    public int getDefaultPriority() {
        return 900;
    }

    @Override
    public boolean isRequired() {
        return true;
    }
}
