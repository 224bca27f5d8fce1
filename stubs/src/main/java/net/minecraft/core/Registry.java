// Stand-in for Minecraft's Registry (id <-> value table; plain, for running the mod here).
package net.minecraft.core;

import com.mojang.serialization.Codec;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

import java.util.Map;
import java.util.Optional;
import java.util.Set;

public interface Registry<T> extends Iterable<T> {
    ResourceKey<? extends Registry<T>> key();

    T getValue(Identifier id);

    Identifier getKey(T value);

    Optional<ResourceKey<T>> getResourceKey(T value);

    Optional<Holder.Reference<T>> get(Identifier id);

    Set<Map.Entry<ResourceKey<T>, T>> entrySet();

    default Optional<Holder.Reference<T>> get(ResourceKey<T> key) { return get(key.identifier()); }

    default Optional<T> getOptional(Identifier id) { return get(id).map(Holder.Reference::value); }

    default Codec<T> byNameCodec() {
        // Throws on an unknown id, where Minecraft's codec returns a decoding error result
        // instead.
        return Identifier.CODEC.xmap(id -> getOptional(id).orElseThrow(() -> new IllegalArgumentException("Unknown registry key in " + key() + ": " + id)), this::getKey);
    }

    default boolean containsKey(Identifier id) { return get(id).isPresent(); }

    default Holder<T> wrapAsHolder(T value) {
        return getResourceKey(value).<Holder<T>>flatMap(this::get).orElseGet(() -> Holder.direct(value));
    }

    /**
     * Works only on a MappedRegistry, since any other Registry fails the cast.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static <T> T register(Registry<? super T> registry, Identifier id, T value) {
        ((MappedRegistry) registry).register(ResourceKey.create((ResourceKey) registry.key(), id), value);
        return value;
    }
}
