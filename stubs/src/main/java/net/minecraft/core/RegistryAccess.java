// Stand-in for Minecraft's RegistryAccess (registries by key; plain, for running the mod here).
package net.minecraft.core;

public interface RegistryAccess extends HolderLookup.Provider {
}
