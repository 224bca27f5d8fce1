// Stand-in for NeoForge's DeferredHolder (plain, for running the mod here): a holder bound once its registry fills.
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

    protected DeferredHolder(ResourceKey<R> key) {
        this.key = key;
    }

    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<? extends Registry<R>> registryKey, Identifier id) {
        return new DeferredHolder<>(ResourceKey.create(registryKey, id));
    }

    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<R> key) {
        return new DeferredHolder<>(key);
    }

    void bind(T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T value() {
        if (value == null) {
            Registry<R> registry = BuiltInRegistries.lookup(ResourceKey.createRegistryKey(key.registry()));
            R found = registry == null ? null : registry.get(key.identifier()).map(Holder.Reference::value).orElse(null);
            if (found == null) {
                throw new NullPointerException("Trying to access unbound value: " + key);
            }
            value = (T) found;
        }
        return value;
    }

    @Override
    public T get() {
        return value();
    }

    @Override
    public boolean isBound() {
        try {
            value();
            return true;
        } catch (NullPointerException e) {
            return false;
        }
    }

    public Identifier getId() {
        return key.identifier();
    }

    public ResourceKey<R> getKey() {
        return key;
    }

    @Override
    public Optional<ResourceKey<R>> unwrapKey() {
        return Optional.of(key);
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof DeferredHolder<?, ?> h && key.equals(h.key));
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "DeferredHolder{" + key + "}";
    }
}
