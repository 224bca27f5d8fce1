// Stand-in for DataFixerUpper's Codec (plain JSON over gson; plain, for running the mod here).
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

public interface Codec<T> {
    T decode(JsonElement json);

    JsonElement encode(T value);

    static <T> Codec<T> of(Function<JsonElement, T> decoder, Function<T, JsonElement> encoder) {
        return new Codec<>() {
            @Override
            public T decode(JsonElement json) {
                if (json == null) {
                    throw new IllegalArgumentException("Missing value");
                }
                return decoder.apply(json);
            }

            @Override
            public JsonElement encode(T value) {
                return encoder.apply(value);
            }
        };
    }

    Codec<Boolean> BOOL = of(j -> {
        if (j.isJsonPrimitive() && j.getAsJsonPrimitive().isBoolean()) return j.getAsBoolean();
        throw new IllegalArgumentException("Not a boolean: " + j);
    }, JsonPrimitive::new);
    Codec<Integer> INT = of(j -> number(j).intValue(), JsonPrimitive::new);
    Codec<Long> LONG = of(j -> number(j).longValue(), JsonPrimitive::new);
    Codec<Float> FLOAT = of(j -> number(j).floatValue(), JsonPrimitive::new);
    Codec<Double> DOUBLE = of(j -> number(j).doubleValue(), JsonPrimitive::new);
    Codec<Short> SHORT = of(j -> number(j).shortValue(), JsonPrimitive::new);
    Codec<Byte> BYTE = of(j -> number(j).byteValue(), JsonPrimitive::new);
    Codec<String> STRING = of(j -> {
        if (j.isJsonPrimitive() && j.getAsJsonPrimitive().isString()) return j.getAsString();
        throw new IllegalArgumentException("Not a string: " + j);
    }, JsonPrimitive::new);
    Codec<JsonElement> PASSTHROUGH = of(JsonElement::deepCopy, JsonElement::deepCopy);

    private static Number number(JsonElement j) {
        if (j.isJsonPrimitive() && j.getAsJsonPrimitive().isNumber()) return j.getAsNumber();
        throw new IllegalArgumentException("Not a number: " + j);
    }

    static <T> Codec<T> unit(T value) {
        return unit(() -> value);
    }

    static <T> Codec<T> unit(Supplier<T> value) {
        return of(j -> value.get(), v -> new JsonObject());
    }

    static Codec<Integer> intRange(int min, int max) {
        return INT.validate(v -> v >= min && v <= max, v -> "Value " + v + " outside of range [" + min + ":" + max + "]");
    }

    static Codec<Float> floatRange(float min, float max) {
        return FLOAT.validate(v -> v >= min && v <= max, v -> "Value " + v + " outside of range [" + min + ":" + max + "]");
    }

    static Codec<Double> doubleRange(double min, double max) {
        return DOUBLE.validate(v -> v >= min && v <= max, v -> "Value " + v + " outside of range [" + min + ":" + max + "]");
    }

    static <T> Codec<List<T>> list(Codec<T> element) {
        return of(j -> {
            if (!j.isJsonArray()) throw new IllegalArgumentException("Not a list: " + j);
            List<T> out = new ArrayList<>();
            JsonArray array = j.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                try {
                    out.add(element.decode(array.get(i)));
                } catch (IllegalArgumentException e) {
                    throw new IllegalArgumentException("[" + i + "]: " + e.getMessage(), e);
                }
            }
            return Collections.unmodifiableList(out);
        }, list -> {
            JsonArray array = new JsonArray();
            for (T t : list) array.add(element.encode(t));
            return array;
        });
    }

    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> valueCodec) {
        return of(j -> {
            if (!j.isJsonObject()) throw new IllegalArgumentException("Not a map: " + j);
            Map<K, V> out = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : j.getAsJsonObject().entrySet()) {
                try {
                    out.put(keyCodec.decode(new JsonPrimitive(e.getKey())), valueCodec.decode(e.getValue()));
                } catch (IllegalArgumentException ex) {
                    throw new IllegalArgumentException(e.getKey() + ": " + ex.getMessage(), ex);
                }
            }
            return Collections.unmodifiableMap(out);
        }, map -> {
            JsonObject o = new JsonObject();
            map.forEach((k, v) -> o.add(keyCodec.encode(k).getAsString(), valueCodec.encode(v)));
            return o;
        });
    }

    static <T> Codec<T> lazyInitialized(Supplier<Codec<T>> delegate) {
        return of(j -> delegate.get().decode(j), v -> delegate.get().encode(v));
    }

    static <T> MapCodec<T> mapCodec(Supplier<MapCodec<T>> delegate) {
        return MapCodec.of(o -> delegate.get().decode(o), (v, o) -> delegate.get().encode(v, o));
    }

    default MapCodec<T> fieldOf(String name) {
        Codec<T> self = this;
        return MapCodec.of(o -> {
            JsonElement e = o.get(name);
            if (e == null || e.isJsonNull()) throw new IllegalArgumentException("No key " + name + " in " + o);
            try {
                return self.decode(e);
            } catch (IllegalArgumentException ex) {
                throw new IllegalArgumentException(name + ": " + ex.getMessage(), ex);
            }
        }, (v, o) -> o.add(name, self.encode(v)));
    }

    default MapCodec<Optional<T>> optionalFieldOf(String name) {
        Codec<T> self = this;
        return MapCodec.of(o -> {
            JsonElement e = o.get(name);
            if (e == null || e.isJsonNull()) return Optional.empty();
            try {
                return Optional.of(self.decode(e));
            } catch (IllegalArgumentException ex) {
                throw new IllegalArgumentException(name + ": " + ex.getMessage(), ex);
            }
        }, (v, o) -> v.ifPresent(x -> o.add(name, self.encode(x))));
    }

    default MapCodec<T> optionalFieldOf(String name, T defaultValue) {
        Codec<T> self = this;
        return MapCodec.of(o -> {
            JsonElement e = o.get(name);
            if (e == null || e.isJsonNull()) return defaultValue;
            try {
                return self.decode(e);
            } catch (IllegalArgumentException ex) {
                throw new IllegalArgumentException(name + ": " + ex.getMessage(), ex);
            }
        }, (v, o) -> {
            if (!Objects.equals(v, defaultValue)) o.add(name, self.encode(v));
        });
    }

    default MapCodec<T> lenientOptionalFieldOf(String name, T defaultValue) {
        Codec<T> self = this;
        return MapCodec.of(o -> {
            JsonElement e = o.get(name);
            if (e == null || e.isJsonNull()) return defaultValue;
            try {
                return self.decode(e);
            } catch (IllegalArgumentException ex) {
                return defaultValue;
            }
        }, (v, o) -> {
            if (!Objects.equals(v, defaultValue)) o.add(name, self.encode(v));
        });
    }

    default Codec<List<T>> listOf() {
        return list(this);
    }

    default Codec<List<T>> sizeLimitedListOf(int max) {
        return listOf().validate(l -> l.size() <= max, l -> "List too long: " + l.size() + " > " + max);
    }

    default <S> Codec<S> xmap(Function<? super T, ? extends S> to, Function<? super S, ? extends T> from) {
        Codec<T> self = this;
        return of(j -> to.apply(self.decode(j)), s -> self.encode(from.apply(s)));
    }

    default Codec<T> validate(java.util.function.Predicate<T> check, Function<T, String> message) {
        Codec<T> self = this;
        return of(j -> {
            T v = self.decode(j);
            if (!check.test(v)) throw new IllegalArgumentException(message.apply(v));
            return v;
        }, v -> {
            if (!check.test(v)) throw new IllegalArgumentException(message.apply(v));
            return self.encode(v);
        });
    }

    default <E> Codec<E> dispatch(String typeKey, Function<? super E, ? extends T> type,
                                  Function<? super T, ? extends MapCodec<? extends E>> codec) {
        Codec<T> self = this;
        return of(j -> {
            if (!j.isJsonObject()) throw new IllegalArgumentException("Not an object: " + j);
            JsonObject o = j.getAsJsonObject();
            JsonElement t = o.get(typeKey);
            if (t == null) throw new IllegalArgumentException("No key " + typeKey + " in " + o);
            MapCodec<? extends E> c = codec.apply(self.decode(t));
            if (c == null) throw new IllegalArgumentException("Unknown " + typeKey + ": " + t);
            return c.decode(o);
        }, e -> {
            T t = type.apply(e);
            JsonObject o = new JsonObject();
            o.add(typeKey, self.encode(t));
            encodeUnchecked(codec.apply(t), e, o);
            return o;
        });
    }

    default <E> Codec<E> dispatch(Function<? super E, ? extends T> type,
                                  Function<? super T, ? extends MapCodec<? extends E>> codec) {
        return dispatch("type", type, codec);
    }

    @SuppressWarnings("unchecked")
    private static <E> void encodeUnchecked(MapCodec<? extends E> codec, E value, JsonObject into) {
        ((MapCodec<E>) codec).encode(value, into);
    }

    static JsonElement nullToEmpty(JsonElement e) {
        return e == null ? JsonNull.INSTANCE : e;
    }
}
