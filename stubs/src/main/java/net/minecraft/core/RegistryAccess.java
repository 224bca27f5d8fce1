// Stand-in for Minecraft's RegistryAccess (registries by key; plain, for running the mod here).
package net.minecraft.core;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

import java.util.Optional;

public interface RegistryAccess extends HolderLookup.Provider {
    RegistryAccess BUILT_IN = new RegistryAccess() {
        @Override
        public <T> Optional<Registry<T>> lookup(ResourceKey<? extends Registry<T>> registryKey) {
            return Optional.ofNullable(BuiltInRegistries.lookup(registryKey));
        }
    };

    @Override
    <T> Optional<Registry<T>> lookup(ResourceKey<? extends Registry<T>> registryKey);
}
