// Stand-in for Minecraft's Fluids (plain, for running the mod here).
package net.minecraft.world.level.material;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class Fluids {
    public static final Fluid EMPTY = register("empty", new Fluid());
    /**
     * A plain Fluid here, with no level property or flowing behaviour like Minecraft's flowing
     * water.
     */
    public static final Fluid FLOWING_WATER = register("flowing_water", new Fluid());
    public static final Fluid WATER = register("water", new Source());
    private static Fluid register(String name, Fluid fluid) { return Registry.register(BuiltInRegistries.FLUID, Identifier.withDefaultNamespace(name), fluid); }
    private static final class Source extends Fluid {
        @Override
        public boolean isSource(FluidState state) { return true; }
    }
}
