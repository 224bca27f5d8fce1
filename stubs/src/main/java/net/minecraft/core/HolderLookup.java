// Stand-in for Minecraft's HolderLookup (registry look-ups by key; plain, for running the mod here).
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

import java.util.Optional;

public interface HolderLookup<T> {
    Optional<Holder.Reference<T>> get(ResourceKey<T> key);

    default Holder.Reference<T> getOrThrow(ResourceKey<T> key) {
        return get(key).orElseThrow(() -> new IllegalStateException("Missing element " + key));
    }

    interface RegistryLookup<T> extends HolderLookup<T> {
        ResourceKey<? extends Registry<T>> key();
    }

    interface Provider {
        <T> Optional<Registry<T>> lookup(ResourceKey<? extends Registry<T>> registryKey);

        default <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<T>> registryKey) {
            return this.<T>lookup(registryKey).orElseThrow(() -> new IllegalStateException("Registry " + registryKey.identifier() + " not found"));
        }

        default <T> Optional<Holder.Reference<T>> get(ResourceKey<? extends Registry<T>> registryKey, ResourceKey<T> key) {
            return this.<T>lookup(registryKey).flatMap(r -> r.get(key));
        }

        default <T> Holder.Reference<T> getOrThrow(ResourceKey<T> key) {
            ResourceKey<Registry<T>> registryKey = ResourceKey.createRegistryKey(key.registry());
            return this.<T>get(registryKey, key).orElseThrow(() -> new IllegalStateException("Missing element " + key));
        }
    }
}
