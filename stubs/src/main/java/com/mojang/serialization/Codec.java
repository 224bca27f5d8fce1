// Stand-in for DataFixerUpper's Codec (plain JSON over gson; plain, for running the mod here).
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Works on gson JSON only and throws IllegalArgumentException on bad input; DataFixerUpper's Codec
 * works over any DynamicOps and reports failures in a DataResult.
 */
public interface Codec<T> {
    Codec<Integer> INT = of(j -> primitive(j, JsonPrimitive::isNumber, "number").getAsInt(), JsonPrimitive::new);
    Codec<Float> FLOAT = of(j -> primitive(j, JsonPrimitive::isNumber, "number").getAsFloat(), JsonPrimitive::new);
    Codec<String> STRING = of(j -> primitive(j, JsonPrimitive::isString, "string").getAsString(), JsonPrimitive::new);

    T decode(JsonElement json);

    JsonElement encode(T value);

    static <T> Codec<T> of(Function<JsonElement, T> decoder, Function<T, JsonElement> encoder) {
        return new Codec<>() {
            public T decode(JsonElement json) { return decoder.apply(json); }
            public JsonElement encode(T value) { return encoder.apply(value); }
        };
    }

    private static JsonPrimitive primitive(JsonElement json, Predicate<JsonPrimitive> kind, String name) {
        if (json.isJsonPrimitive() && kind.test(json.getAsJsonPrimitive())) return json.getAsJsonPrimitive();
        throw new IllegalArgumentException("Not a " + name + ": " + json);
    }

    default MapCodec<T> fieldOf(String name) {
        return MapCodec.of(o -> {
            if (!o.has(name) || o.get(name).isJsonNull()) throw new IllegalArgumentException("No key " + name + " in " + o);
            return decode(o.get(name));
        }, (v, o) -> o.add(name, encode(v)));
    }

    default MapCodec<T> optionalFieldOf(String name, T defaultValue) {
        return MapCodec.of(o -> o.has(name) && !o.get(name).isJsonNull() ? decode(o.get(name)) : defaultValue, (v, o) -> {
            if (!Objects.equals(v, defaultValue)) o.add(name, encode(v));
        });
    }

    default Codec<List<T>> listOf() {
        return of(j -> {
            if (!j.isJsonArray()) throw new IllegalArgumentException("Not a list: " + j);
            List<T> out = new ArrayList<>();
            j.getAsJsonArray().forEach(e -> out.add(decode(e)));
            return out;
        }, list -> {
            JsonArray array = new JsonArray();
            list.forEach(v -> array.add(encode(v)));
            return array;
        });
    }

    default <S> Codec<S> xmap(Function<? super T, ? extends S> to, Function<? super S, ? extends T> from) {
        return of(j -> to.apply(decode(j)), s -> encode(from.apply(s)));
    }
}
