// Stand-in for NeoForge's FluidTank (a single tank with a capacity).
package net.neoforged.neoforge.fluids.capability.templates;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

public class FluidTank implements IFluidHandler {
    protected FluidStack fluid = FluidStack.EMPTY;
    protected int capacity;

    public FluidTank(int capacity) { this.capacity = capacity; }
    public int getCapacity() { return capacity; }
    public FluidStack getFluid() { return fluid; }
    public int getFluidAmount() { return fluid.getAmount(); }
    public boolean isEmpty() { return fluid.isEmpty(); }
    @Override
    public int getTanks() { return 1; }
    @Override
    public FluidStack getFluidInTank(int tank) { return fluid; }
    @Override
    public int getTankCapacity(int tank) { return capacity; }

    @Override
    public int fill(FluidStack resource, FluidAction action) {
        // Components are not compared here, so two stacks of one fluid with different components
        // merge, which NeoForge's tank refuses.
        if (!fluid.isEmpty() && !FluidStack.isSameFluidSameComponents(fluid, resource)) {
            return 0;
        }
        int filled = Math.min(capacity - fluid.getAmount(), resource.getAmount());
        if (action == FluidAction.EXECUTE && filled > 0) {
            fluid = resource.copyWithAmount(fluid.getAmount() + filled);
            onContentsChanged();
        }
        return filled;
    }

    @Override
    public FluidStack drain(int maxDrain, FluidAction action) {
        int drained = Math.min(maxDrain, fluid.getAmount());
        if (drained <= 0) {
            return FluidStack.EMPTY;
        }
        FluidStack taken = fluid.copyWithAmount(drained);
        if (action == FluidAction.EXECUTE) {
            fluid = fluid.copyWithAmount(fluid.getAmount() - drained);
            onContentsChanged();
        }
        return taken;
    }

    public void serialize(ValueOutput output) {
        if (!fluid.isEmpty()) {
            output.putString("Fluid", BuiltInRegistries.FLUID.getKey(fluid.getFluid()).toString());
            output.putInt("Amount", fluid.getAmount());
        }
    }

    public void deserialize(ValueInput input) {
        fluid = new FluidStack(BuiltInRegistries.FLUID.getValue(Identifier.parse(input.getStringOr("Fluid", "empty"))), input.getIntOr("Amount", 0));
    }

    protected void onContentsChanged() {
    }
}
