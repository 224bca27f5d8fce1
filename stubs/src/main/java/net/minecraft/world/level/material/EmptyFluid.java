// Stand-in for Minecraft's EmptyFluid (plain, for running the mod here).
package net.minecraft.world.level.material;

public class EmptyFluid extends Fluid {
    @Override
    protected boolean isEmpty() {
        return true;
    }

    @Override
    public int getAmount(FluidState state) {
        return 0;
    }
}
