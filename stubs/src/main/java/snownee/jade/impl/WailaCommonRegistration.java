// Stand-in for Jade's common registration: server data providers per block entity class (plain, for running the mod here).
package snownee.jade.impl;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.block.entity.BlockEntity;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IServerDataProvider;
import snownee.jade.api.IWailaCommonRegistration;

public class WailaCommonRegistration implements IWailaCommonRegistration {
    public static final WailaCommonRegistration INSTANCE = new WailaCommonRegistration();

    public record Entry(IServerDataProvider<BlockAccessor> provider, Class<? extends BlockEntity> blockEntityClass) {
    }

    public final List<Entry> blockDataProviders = new ArrayList<>();

    @Override
    public void registerBlockDataProvider(IServerDataProvider<BlockAccessor> provider, Class<? extends BlockEntity> blockEntityClass) {
        blockDataProviders.add(new Entry(provider, blockEntityClass));
    }

    public List<IServerDataProvider<BlockAccessor>> dataProvidersFor(BlockEntity blockEntity) {
        List<IServerDataProvider<BlockAccessor>> result = new ArrayList<>();
        if (blockEntity == null) {
            return result;
        }
        for (Entry entry : blockDataProviders) {
            if (entry.blockEntityClass().isInstance(blockEntity)) {
                result.add(entry.provider());
            }
        }
        return result;
    }
}
