// Stand-in for Minecraft's Fluid (plain, for running the mod here).
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Fluid {
    private FluidState defaultFluidState;

    public FluidState defaultFluidState() {
        if (defaultFluidState == null) {
            defaultFluidState = new FluidState(this, isEmpty() ? 0 : 8);
        }
        return defaultFluidState;
    }

    public boolean isSame(Fluid fluid) {
        return fluid == this;
    }

    public boolean isSource(FluidState state) {
        return false;
    }

    public int getAmount(FluidState state) {
        return state.amount;
    }

    protected boolean isEmpty() {
        return false;
    }

    protected BlockState createLegacyBlock(FluidState state) {
        return Blocks.AIR.defaultBlockState();
    }

    @Override
    public String toString() {
        return "Fluid{" + net.minecraft.core.registries.BuiltInRegistries.FLUID.getResourceKey(this)
                .map(key -> key.identifier().toString()).orElse(getClass().getSimpleName()) + "}";
    }
}
