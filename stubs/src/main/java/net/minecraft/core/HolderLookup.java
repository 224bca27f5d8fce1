// Stand-in for Minecraft's HolderLookup (registry look-ups by key; plain, for running the mod here).
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

import java.util.Optional;

public interface HolderLookup<T> {
    interface Provider {
        <T> Optional<Registry<T>> lookup(ResourceKey<? extends Registry<T>> registryKey);

        default <T> Optional<Holder.Reference<T>> get(ResourceKey<? extends Registry<T>> registryKey, ResourceKey<T> key) {
            return this.<T>lookup(registryKey).flatMap(registry -> registry.get(key));
        }
    }
}
