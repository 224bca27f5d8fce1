// Stand-in for Jade's client registration: tooltip providers per block class and the accessor handlers (plain, for running the mod here).
package snownee.jade.impl;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.block.Block;

import snownee.jade.api.Accessor;
import snownee.jade.api.AccessorClientHandler;
import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.IWailaClientRegistration;

public class WailaClientRegistration implements IWailaClientRegistration {
    public static final WailaClientRegistration INSTANCE = new WailaClientRegistration();

    public record Entry(IBlockComponentProvider provider, Class<? extends Block> blockClass) {
    }

    public final List<Entry> blockComponentProviders = new ArrayList<>();
    private final Map<Class<?>, AccessorClientHandler<?>> handlers = new HashMap<>();

    public WailaClientRegistration() {
        handlers.put(BlockAccessor.class, new BlockAccessorClientHandler());
    }

    @Override
    public void registerBlockComponent(IBlockComponentProvider provider, Class<? extends Block> blockClass) {
        blockComponentProviders.add(new Entry(provider, blockClass));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Accessor<?>> AccessorClientHandler<T> getAccessorHandler(Class<? extends Accessor<?>> type) {
        return (AccessorClientHandler<T>) handlers.get(type);
    }

    public BlockAccessorClientHandler blockHandler() {
        return (BlockAccessorClientHandler) handlers.get(BlockAccessor.class);
    }

    public List<IBlockComponentProvider> componentProvidersFor(Block block) {
        List<IBlockComponentProvider> result = new ArrayList<>();
        for (Entry entry : blockComponentProviders) {
            if (entry.blockClass().isInstance(block)) {
                result.add(entry.provider());
            }
        }
        result.sort(Comparator.comparingInt(IBlockComponentProvider::getDefaultPriority));
        return result;
    }
}
