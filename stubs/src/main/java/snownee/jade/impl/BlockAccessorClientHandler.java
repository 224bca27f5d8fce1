// Stand-in for Jade's block accessor client handler: requests server data for a block and keeps it (plain, for running the mod here).
package snownee.jade.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;

import snownee.jade.api.AccessorClientHandler;
import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IServerDataProvider;

public class BlockAccessorClientHandler implements AccessorClientHandler<BlockAccessor> {
    // An explicit requestData call: where, and which providers were asked.
    public record Request(BlockPos pos, List<Identifier> providers) {
    }

    public final List<Request> requests = new ArrayList<>();
    // The last server data received per block position (what the client shows until fresh data comes).
    private final Map<BlockPos, CompoundTag> received = new HashMap<>();

    @Override
    public List<IServerDataProvider<BlockAccessor>> shouldRequestData(BlockAccessor accessor) {
        List<IServerDataProvider<BlockAccessor>> result = new ArrayList<>();
        for (IServerDataProvider<BlockAccessor> provider : WailaCommonRegistration.INSTANCE.dataProvidersFor(accessor.getBlockEntity())) {
            if (provider.shouldRequestData(accessor)) {
                result.add(provider);
            }
        }
        return result;
    }

    @Override
    public void requestData(BlockAccessor accessor, List<IServerDataProvider<BlockAccessor>> providers) {
        requests.add(new Request(accessor.getPosition(), providers.stream().map(IServerDataProvider::getUid).toList()));
        fetch(accessor, providers);
    }

    // Runs the providers on the server side of the block and hands the answer to the accessor.
    void fetch(BlockAccessor accessor, List<IServerDataProvider<BlockAccessor>> providers) {
        CompoundTag data = new CompoundTag();
        for (IServerDataProvider<BlockAccessor> provider : providers) {
            provider.appendServerData(data, accessor);
        }
        received.put(accessor.getPosition(), data.copy());
        CompoundTag target = accessor.getServerData();
        for (String key : new ArrayList<>(target.keySet())) {
            target.remove(key);
        }
        for (String key : data.keySet()) {
            target.put(key, data.get(key));
        }
    }

    CompoundTag lastReceived(BlockPos pos) {
        CompoundTag data = received.get(pos);
        return data == null ? new CompoundTag() : data.copy();
    }
}
