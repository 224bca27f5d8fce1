// Stand-in for NeoForge's NeoForgeMod (here only its milk fluid, registered as minecraft:milk).
package net.neoforged.neoforge.common;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.registries.DeferredHolder;

public final class NeoForgeMod {
    public static final Identifier MILK_ID = Identifier.withDefaultNamespace("milk");
    public static final DeferredHolder<Fluid, Fluid> MILK = DeferredHolder.create(Registries.FLUID, MILK_ID);

    private static boolean milkRegistered;

    static {
        init();
    }

    private NeoForgeMod() {
    }

    /** Registers the milk fluid (once); the milk bucket item is Items.MILK_BUCKET. */
    public static synchronized void init() {
        if (milkRegistered) {
            return;
        }
        milkRegistered = true;
        Fluid unused = Fluids.EMPTY;
        if (!BuiltInRegistries.FLUID.containsKey(MILK_ID)) {
            Registry.register(BuiltInRegistries.FLUID, MILK_ID, new MilkFluid());
        }
    }

    public static void enableMilkFluid() {
        init();
    }

    private static final class MilkFluid extends Fluid {
        @Override
        public boolean isSource(FluidState state) {
            return true;
        }
    }
}
