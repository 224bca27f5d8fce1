// Stand-in for Minecraft's Registry (id <-> value table; plain, for running the mod here).
package net.minecraft.core;

import com.mojang.serialization.Codec;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

public interface Registry<T> extends HolderLookup.RegistryLookup<T>, Iterable<T> {
    @Override
    ResourceKey<? extends Registry<T>> key();

    T getValue(Identifier id);

    default T getValue(ResourceKey<T> key) {
        return key == null ? null : getValue(key.identifier());
    }

    Identifier getKey(T value);

    Optional<ResourceKey<T>> getResourceKey(T value);

    Optional<Holder.Reference<T>> get(Identifier id);

    @Override
    default Optional<Holder.Reference<T>> get(ResourceKey<T> key) {
        return get(key.identifier());
    }

    default Optional<T> getOptional(Identifier id) {
        return get(id).map(Holder.Reference::value);
    }

    default Optional<T> getOptional(ResourceKey<T> key) {
        return getOptional(key.identifier());
    }

    default T getValueOrThrow(ResourceKey<T> key) {
        return getOptional(key).orElseThrow(() -> new IllegalStateException("Missing key in " + key() + ": " + key));
    }

    Holder<T> wrapAsHolder(T value);

    default boolean containsKey(Identifier id) {
        return get(id).isPresent();
    }

    default boolean containsKey(ResourceKey<T> key) {
        return containsKey(key.identifier());
    }

    Set<Identifier> keySet();

    Set<Map.Entry<ResourceKey<T>, T>> entrySet();

    int getId(T value);

    T byId(int id);

    default int size() {
        return keySet().size();
    }

    default Stream<T> stream() {
        return StreamSupport.stream(spliterator(), false);
    }

    default Stream<Holder.Reference<T>> listElements() {
        return keySet().stream().map(id -> get(id).orElseThrow());
    }

    default Codec<T> byNameCodec() {
        return Identifier.CODEC.xmap(id -> {
            T v = getValue(id);
            if (v == null) {
                throw new IllegalArgumentException("Unknown registry key in " + key() + ": " + id);
            }
            return v;
        }, this::getKey);
    }

    default Codec<Holder<T>> holderByNameCodec() {
        return Identifier.CODEC.xmap(id -> (Holder<T>) get(id).orElseThrow(
                () -> new IllegalArgumentException("Unknown registry key in " + key() + ": " + id)),
                h -> h.unwrapKey().map(ResourceKey::identifier).orElseGet(() -> getKey(h.value())));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static <T> T register(Registry<? super T> registry, Identifier id, T value) {
        ((MappedRegistry) registry).register(ResourceKey.create((ResourceKey) registry.key(), id), value);
        return value;
    }

    @SuppressWarnings("unchecked")
    static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        ((MappedRegistry<V>) registry).register(key, value);
        return value;
    }

    static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, ResourceKey<T> key, T value) {
        return ((MappedRegistry<T>) registry).register(key, value);
    }

    static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, Identifier id, T value) {
        return registerForHolder(registry, ResourceKey.create(registry.key(), id), value);
    }
}
