// Stand-in for NeoForge's NeoForgeMod (here only its milk fluid, minecraft:milk, registered once a mod enables it; the bucket is Items.MILK_BUCKET).
package net.neoforged.neoforge.common;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.registries.DeferredHolder;

public final class NeoForgeMod {
    public static final DeferredHolder<Fluid, Fluid> MILK = DeferredHolder.create(Registries.FLUID, Identifier.withDefaultNamespace("milk"));

    public static void enableMilkFluid() {
        if (!BuiltInRegistries.FLUID.containsKey(MILK.getId())) {
            Registry.register(BuiltInRegistries.FLUID, MILK.getId(), new Fluid() {
            });
        }
    }
}
