// Stand-in for Minecraft's FlowingFluid (plain, for running the mod here; fluids do not spread).
package net.minecraft.world.level.material;

public abstract class FlowingFluid extends Fluid {
    public abstract Fluid getFlowing();

    public abstract Fluid getSource();

    public FluidState getFlowing(int amount, boolean falling) {
        return new FluidState(getFlowing(), amount);
    }

    public FluidState getSource(boolean falling) {
        return getSource().defaultFluidState();
    }

    @Override
    public boolean isSame(Fluid fluid) {
        return fluid == getSource() || fluid == getFlowing();
    }
}
