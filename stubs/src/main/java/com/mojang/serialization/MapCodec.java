// Stand-in for DataFixerUpper's MapCodec (fields of a JSON object; plain, for running the mod here).
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

public interface MapCodec<T> {
    T decode(JsonObject json);

    void encode(T value, JsonObject into);

    static <T> MapCodec<T> of(Function<JsonObject, T> decoder, BiConsumer<T, JsonObject> encoder) {
        return new MapCodec<>() {
            @Override
            public T decode(JsonObject json) {
                return decoder.apply(json);
            }

            @Override
            public void encode(T value, JsonObject into) {
                encoder.accept(value, into);
            }
        };
    }

    static <T> MapCodec<T> unit(T value) {
        return unit(() -> value);
    }

    static <T> MapCodec<T> unit(Supplier<T> value) {
        return of(o -> value.get(), (v, o) -> {
        });
    }

    static <T> MapCodec<T> assumeMapUnsafe(Codec<T> codec) {
        return of(codec::decode, (v, o) -> {
            JsonElement e = codec.encode(v);
            if (e != null && e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(en -> o.add(en.getKey(), en.getValue()));
        });
    }

    default JsonObject encode(T value) {
        JsonObject o = new JsonObject();
        encode(value, o);
        return o;
    }

    default Codec<T> codec() {
        MapCodec<T> self = this;
        return Codec.of(j -> {
            if (!j.isJsonObject()) throw new IllegalArgumentException("Not an object: " + j);
            return self.decode(j.getAsJsonObject());
        }, self::encode);
    }

    default <O> RecordCodecBuilder<O, T> forGetter(Function<O, T> getter) {
        return RecordCodecBuilder.of(getter, this);
    }

    default <S> MapCodec<S> xmap(Function<? super T, ? extends S> to, Function<? super S, ? extends T> from) {
        MapCodec<T> self = this;
        return of(o -> to.apply(self.decode(o)), (s, o) -> self.encode(from.apply(s), o));
    }
}
