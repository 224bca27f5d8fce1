// Stand-in for NeoForge's FluidIngredient (only named as the type of a KubeJS recipe key here).
package net.neoforged.neoforge.fluids.crafting;

public final class FluidIngredient {
}
