// Stand-in for Jade's built-in fluid storage provider: sends a block's tanks and shows them (plain, for running the mod here).
package snownee.jade.impl;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.IServerDataProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.config.IPluginConfig;

public enum FluidStorageProvider implements IBlockComponentProvider, IServerDataProvider<BlockAccessor> {
    INSTANCE;

    public static final Identifier UID = Identifier.fromNamespaceAndPath("jade", "fluid_storage");
    public static final String DATA_KEY = "JadeFluidStorage";
    public static final String UID_KEY = "JadeFluidStorageUid";

    @Override
    public void appendServerData(CompoundTag data, BlockAccessor accessor) {
        if (accessor.getBlockEntity() == null) {
            return;
        }
        IFluidHandler handler = Capabilities.FluidHandler.BLOCK.getCapability(accessor.getLevel(), accessor.getPosition(),
                accessor.getBlockState(), accessor.getBlockEntity(), null);
        if (handler == null) {
            return;
        }
        ListTag tanks = new ListTag();
        for (int i = 0; i < handler.getTanks(); i++) {
            FluidStack fluid = handler.getFluidInTank(i);
            CompoundTag tank = new CompoundTag();
            tank.putString("fluid", fluid.isEmpty() ? "minecraft:empty" : BuiltInRegistries.FLUID.getKey(fluid.getFluid()).toString());
            tank.putInt("amount", fluid.isEmpty() ? 0 : fluid.getAmount());
            tank.putInt("capacity", handler.getTankCapacity(i));
            tanks.add(tank);
        }
        data.put(DATA_KEY, tanks);
        data.putString(UID_KEY, UID.toString());
    }

    @Override
    public void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config) {
        CompoundTag data = accessor.getServerData();
        if (!data.contains(DATA_KEY) || !data.contains(UID_KEY)) {
            return;
        }
        ListTag tanks = data.getList(DATA_KEY);
        for (int i = 0; i < tanks.size(); i++) {
            CompoundTag tank = tanks.getCompoundOrEmpty(i);
            int amount = tank.getIntOr("amount", 0);
            if (amount > 0) {
                tooltip.add(Component.literal(tank.getStringOr("fluid", "minecraft:empty") + " " + amount + " / "
                        + tank.getIntOr("capacity", 0) + " mB"));
            }
        }
    }

    @Override
    public Identifier getUid() {
        return UID;
    }

    @Override
    public int getDefaultPriority() {
        return 1000;
    }
}
