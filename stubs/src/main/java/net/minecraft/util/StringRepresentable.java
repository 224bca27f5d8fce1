// Stand-in for Minecraft's StringRepresentable (values with a serialized name; plain, for running the mod here).
package net.minecraft.util;

import com.mojang.serialization.Codec;

import java.util.function.Supplier;

public interface StringRepresentable {
    String getSerializedName();

    static <E extends Enum<E> & StringRepresentable> EnumCodec<E> fromEnum(Supplier<E[]> values) {
        return new EnumCodec<>(values.get());
    }

    final class EnumCodec<E extends Enum<E> & StringRepresentable> implements Codec<E> {
        private final E[] values;

        EnumCodec(E[] values) {
            this.values = values;
        }

        public E byName(String name) {
            for (E e : values) {
                if (e.getSerializedName().equals(name)) return e;
            }
            return null;
        }

        public E byName(String name, E fallback) {
            E e = byName(name);
            return e != null ? e : fallback;
        }

        @Override
        public E decode(com.google.gson.JsonElement json) {
            E e = byName(Codec.STRING.decode(json));
            if (e == null) throw new IllegalArgumentException("Unknown element name: " + json);
            return e;
        }

        @Override
        public com.google.gson.JsonElement encode(E value) {
            return Codec.STRING.encode(value.getSerializedName());
        }
    }
}
