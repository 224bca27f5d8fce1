// Stand-in for DataFixerUpper's MapCodec (fields of a JSON object; plain, for running the mod here).
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.BiConsumer;
import java.util.function.Function;

public interface MapCodec<T> {
    T decode(JsonObject json);

    void encode(T value, JsonObject into);

    static <T> MapCodec<T> of(Function<JsonObject, T> decoder, BiConsumer<T, JsonObject> encoder) {
        return new MapCodec<>() {
            public T decode(JsonObject json) { return decoder.apply(json); }
            public void encode(T value, JsonObject into) { encoder.accept(value, into); }
        };
    }

    static <T> MapCodec<T> unit(T value) {
        return of(o -> value, (v, o) -> { });
    }

    /**
     * A non-object throws here; DataFixerUpper returns an error result instead.
     */
    default Codec<T> codec() {
        return Codec.of(j -> {
            if (!j.isJsonObject()) throw new IllegalArgumentException("Not an object: " + j);
            return decode(j.getAsJsonObject());
        }, v -> {
            JsonObject o = new JsonObject();
            encode(v, o);
            return o;
        });
    }

    default <O> RecordCodecBuilder<O, T> forGetter(Function<O, T> getter) {
        return RecordCodecBuilder.of(getter, this);
    }
}
