// Stand-in for Minecraft's LiquidBlock (plain, for running the mod here; only water, which does not flow): level 0 is the source.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

public class LiquidBlock extends Block {
    public static final IntegerProperty LEVEL = IntegerProperty.create("level", 0, 15);
    private final Fluid fluid;
    public LiquidBlock(Fluid fluid, BlockBehaviour.Properties properties) {
        super(properties);
        this.fluid = fluid;
    }
    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(LEVEL); }
    @Override
    protected FluidState getFluidState(BlockState state) {
        // Any level other than 0 gives the default flowing-water state here, whatever the fluid;
        // Minecraft keeps a state per level and marks levels of 8 and above as falling.
        return (state.getValue(LEVEL) == 0 ? fluid : Fluids.FLOWING_WATER).defaultFluidState();
    }
}
