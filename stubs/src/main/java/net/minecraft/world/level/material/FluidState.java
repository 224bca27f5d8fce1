// Stand-in for Minecraft's FluidState (plain, for running the mod here): a fluid and its amount (8 = full).
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.state.BlockState;

public final class FluidState {
    private final Fluid fluid;
    final int amount;

    public FluidState(Fluid fluid, int amount) {
        this.fluid = fluid;
        this.amount = amount;
    }

    public Fluid getType() {
        return fluid;
    }

    public boolean is(Fluid other) {
        return fluid == other;
    }

    public boolean isSource() {
        return fluid.isSource(this);
    }

    public boolean isSourceOfType(Fluid other) {
        return fluid == other && isSource();
    }

    public boolean isEmpty() {
        return fluid.isEmpty();
    }

    public int getAmount() {
        return fluid.getAmount(this);
    }

    public float getOwnHeight() {
        return getAmount() / 9.0F;
    }

    public BlockState createLegacyBlock() {
        return fluid.createLegacyBlock(this);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FluidState s && s.fluid == fluid && s.amount == amount;
    }

    @Override
    public int hashCode() {
        return fluid.hashCode() * 31 + amount;
    }

    @Override
    public String toString() {
        return fluid + "[amount=" + amount + "]";
    }
}
