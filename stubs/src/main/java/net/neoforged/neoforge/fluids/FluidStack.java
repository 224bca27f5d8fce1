// Stand-in for NeoForge's FluidStack (a fluid and an amount in millibuckets; immutable here).
package net.neoforged.neoforge.fluids;

import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

public final class FluidStack {
    public static final FluidStack EMPTY = new FluidStack(Fluids.EMPTY, 0);
    private final Fluid fluid;
    private final int amount;

    public FluidStack(Fluid fluid, int amount) {
        this.fluid = fluid;
        this.amount = amount;
    }

    public static boolean isSameFluidSameComponents(FluidStack first, FluidStack second) {
        // Only the fluid is compared here, whereas NeoForge also requires equal components.
        return first.fluid == second.fluid;
    }

    public Fluid getFluid() { return fluid; }
    public int getAmount() { return amount; }
    public boolean isEmpty() { return fluid == Fluids.EMPTY || amount <= 0; }
    public FluidStack copyWithAmount(int amount) { return amount > 0 ? new FluidStack(fluid, amount) : EMPTY; }
}
