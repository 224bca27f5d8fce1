// Stand-in for NeoForge's DeferredHolder.
package net.neoforged.neoforge.registries;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    protected final ResourceKey<R> key;
    private T value;

    protected DeferredHolder(ResourceKey<R> key) { this.key = key; }

    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<? extends Registry<R>> registryKey, Identifier id) {
        return new DeferredHolder<>(ResourceKey.create(registryKey, id));
    }

    @SuppressWarnings("unchecked")
    @Override
    public T value() {
        if (value == null) {
            // An unregistered key throws NoSuchElementException here, whereas NeoForge's holder
            // throws NullPointerException for an unbound value.
            value = (T) BuiltInRegistries.<R>lookup(ResourceKey.createRegistryKey(key.registry())).get(key.identifier()).orElseThrow().value();
        }
        return value;
    }

    @Override public T get() { return value(); }
    public Identifier getId() { return key.identifier(); }
    @Override public Optional<ResourceKey<R>> unwrapKey() { return Optional.of(key); }
}
