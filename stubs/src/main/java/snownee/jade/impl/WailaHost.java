// Stand-in for Jade's client side: loads the @WailaPlugin classes, builds the tooltip of a looked-at block and requests its server data.
package snownee.jade.impl;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

import snownee.jade.api.Accessor;
import snownee.jade.api.AccessorClientHandler;
import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.IServerDataProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;
import snownee.jade.api.config.IPluginConfig;

public final class WailaHost implements IWailaClientRegistration, AccessorClientHandler<BlockAccessor> {
    public static final WailaHost INSTANCE = new WailaHost();
    private final Map<IBlockComponentProvider, Class<? extends Block>> componentProviders = new LinkedHashMap<>();
    // The blocks of explicit requestData calls.
    public final List<BlockPos> requests = new ArrayList<>();

    // Jade's built-in fluid storage provider: sends the block's first tank and shows it.
    enum FluidStorageProvider implements IBlockComponentProvider, IServerDataProvider<BlockAccessor> {
        INSTANCE;

        @Override
        public void appendServerData(CompoundTag data, BlockAccessor accessor) {
            IFluidHandler handler = accessor.getLevel().getCapability(Capabilities.FluidHandler.BLOCK, accessor.getPosition(), null);
            if (handler == null) return;
            CompoundTag tank = new CompoundTag();
            tank.putString("fluid", BuiltInRegistries.FLUID.getKey(handler.getFluidInTank(0).getFluid()).toString());
            tank.putInt("amount", handler.getFluidInTank(0).getAmount());
            data.put("JadeFluidStorage", tank);
            data.putString("JadeFluidStorageUid", getUid().toString());
        }

        @Override
        public void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config) {
            CompoundTag tank = accessor.getServerData().getCompoundOrEmpty("JadeFluidStorage");
            if (tank.getIntOr("amount", 0) > 0) tooltip.add(Component.literal(tank.getStringOr("fluid", "") + " " + tank.getIntOr("amount", 0) + " mB"));
        }

        @Override
        public Identifier getUid() { return Identifier.fromNamespaceAndPath("jade", "fluid_storage"); }

        @Override
        public int getDefaultPriority() { return 1000; }
    }

    private record BlockAccessorImpl(Level getLevel, BlockPos getPosition, CompoundTag getServerData) implements BlockAccessor {
        public BlockState getBlockState() { return getLevel.getBlockState(getPosition); }

        public BlockEntity getBlockEntity() { return getLevel.getBlockEntity(getPosition); }

        public Class<? extends Accessor<?>> getAccessorType() { return BlockAccessor.class; }
    }

    // Every class in the class path directories that carries @WailaPlugin registers.
    public static void loadPlugins() {
        INSTANCE.registerBlockComponent(FluidStorageProvider.INSTANCE, Block.class);
        String descriptor = "L" + WailaPlugin.class.getName().replace('.', '/') + ";";
        try {
            // Real Jade finds @WailaPlugin classes through the mod loader's scan data, while this
            // stub reads the class files in class path directories and calls only registerClient.
            for (URL url : Collections.list(WailaHost.class.getClassLoader().getResources(""))) {
                Path root = Path.of(url.toURI());
                try (Stream<Path> files = Files.walk(root)) {
                    for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                        if (new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1).contains(descriptor)) {
                            String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                            ((IWailaPlugin) Class.forName(name.substring(0, name.length() - 6)).getDeclaredConstructor().newInstance()).registerClient(INSTANCE);
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // The tooltip lines of a look at the block: its server data is fetched, then the providers for its block add lines.
    public List<Component> lookAtBlock(Level level, BlockPos pos) {
        BlockAccessor accessor = new BlockAccessorImpl(level, pos, new CompoundTag());
        // Server data is filled in at once, in this process; real Jade requests it from the server
        // over the network and uses it when the reply arrives.
        shouldRequestData(accessor).forEach(provider -> provider.appendServerData(accessor.getServerData(), accessor));
        List<Component> lines = new ArrayList<>();
        componentProviders.entrySet().stream().filter(entry -> entry.getValue().isInstance(accessor.getBlockState().getBlock()))
                .map(Map.Entry::getKey).sorted(Comparator.comparingInt(IBlockComponentProvider::getDefaultPriority))
                .forEach(provider -> provider.appendTooltip(lines::add, accessor, key -> true));
        return lines;
    }

    @Override
    public void registerBlockComponent(IBlockComponentProvider provider, Class<? extends Block> blockClass) {
        componentProviders.put(provider, blockClass);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Accessor<?>> AccessorClientHandler<T> getAccessorHandler(Class<? extends Accessor<?>> type) {
        // Only block accessors get a handler here, so any other type gives null; real Jade also
        // has one for entities.
        return type == BlockAccessor.class ? (AccessorClientHandler<T>) (Object) this : null;
    }

    @Override
    public List<IServerDataProvider<BlockAccessor>> shouldRequestData(BlockAccessor accessor) {
        return accessor.getBlockEntity() == null ? List.of() : List.of(FluidStorageProvider.INSTANCE);
    }

    // The accessor's server data is replaced by fresh data from the providers.
    @Override
    public void requestData(BlockAccessor accessor, List<IServerDataProvider<BlockAccessor>> providers) {
        requests.add(accessor.getPosition());
        List.copyOf(accessor.getServerData().keySet()).forEach(accessor.getServerData()::remove);
        providers.forEach(provider -> provider.appendServerData(accessor.getServerData(), accessor));
    }
}
