// Stand-in for Minecraft's ValueInput (plain, for running the mod here).
package net.minecraft.world.level.storage;

import java.util.Optional;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.HolderLookup;

public interface ValueInput {
    <T> Optional<T> read(String key, Codec<T> codec);

    <T> Optional<T> read(MapCodec<T> codec);

    Optional<ValueInput> child(String key);

    ValueInput childOrEmpty(String key);

    Optional<ValueInputList> childrenList(String key);

    ValueInputList childrenListOrEmpty(String key);

    <T> Optional<TypedInputList<T>> list(String key, Codec<T> codec);

    <T> TypedInputList<T> listOrEmpty(String key, Codec<T> codec);

    boolean getBooleanOr(String key, boolean defaultValue);

    byte getByteOr(String key, byte defaultValue);

    int getShortOr(String key, short defaultValue);

    Optional<Integer> getInt(String key);

    int getIntOr(String key, int defaultValue);

    Optional<Long> getLong(String key);

    long getLongOr(String key, long defaultValue);

    float getFloatOr(String key, float defaultValue);

    double getDoubleOr(String key, double defaultValue);

    Optional<String> getString(String key);

    String getStringOr(String key, String defaultValue);

    Optional<int[]> getIntArray(String key);

    HolderLookup.Provider lookup();

    interface ValueInputList extends Iterable<ValueInput> {
        boolean isEmpty();

        default Stream<ValueInput> stream() {
            return StreamSupport.stream(spliterator(), false);
        }
    }

    interface TypedInputList<T> extends Iterable<T> {
        boolean isEmpty();

        default Stream<T> stream() {
            return StreamSupport.stream(spliterator(), false);
        }
    }
}
