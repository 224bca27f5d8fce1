// Stand-in for Minecraft's FluidState (plain, for running the mod here).
package net.minecraft.world.level.material;

public final class FluidState {
    private final Fluid fluid;
    public FluidState(Fluid fluid) { this.fluid = fluid; }
    public Fluid getType() { return fluid; }
    public boolean is(Fluid other) { return fluid == other; }
    public boolean isSource() { return fluid.isSource(this); }
    public boolean isEmpty() { return fluid == Fluids.EMPTY; }
}
