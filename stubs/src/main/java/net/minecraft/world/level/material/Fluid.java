// Stand-in for Minecraft's Fluid (plain, for running the mod here).
package net.minecraft.world.level.material;

public class Fluid {
    public boolean isSame(Fluid fluid) { return fluid == this; }
    public boolean isSource(FluidState state) { return false; }
    public FluidState defaultFluidState() { return new FluidState(this); }
}
