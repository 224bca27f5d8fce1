// Stand-in for Minecraft's TagValueInput (plain, for running the mod here): reads from a CompoundTag.
package net.minecraft.world.level.storage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntArrayTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.util.ProblemReporter;

public class TagValueInput implements ValueInput {
    private final ProblemReporter problemReporter;
    private final HolderLookup.Provider lookup;
    private final CompoundTag input;

    private TagValueInput(ProblemReporter problemReporter, HolderLookup.Provider lookup, CompoundTag input) {
        this.problemReporter = problemReporter;
        this.lookup = lookup;
        this.input = input;
    }

    public static ValueInput create(ProblemReporter problemReporter, HolderLookup.Provider lookup, CompoundTag input) {
        return new TagValueInput(problemReporter, lookup, input);
    }

    public static ValueInputList create(ProblemReporter problemReporter, HolderLookup.Provider lookup,
            List<CompoundTag> inputs) {
        List<ValueInput> list = new ArrayList<>();
        for (CompoundTag tag : inputs) {
            list.add(new TagValueInput(problemReporter, lookup, tag));
        }
        return inputList(list);
    }

    private static ValueInputList inputList(List<ValueInput> list) {
        return new ValueInputList() {
            @Override
            public boolean isEmpty() {
                return list.isEmpty();
            }

            @Override
            public Iterator<ValueInput> iterator() {
                return list.iterator();
            }
        };
    }

    private static <T> Optional<T> decode(Codec<T> codec, JsonElement json) {
        try {
            return Optional.ofNullable(codec.decode(json));
        } catch (RuntimeException e) {
            return Optional.empty();
        }
    }

    @Override
    public <T> Optional<T> read(String key, Codec<T> codec) {
        Tag tag = input.get(key);
        return tag == null ? Optional.empty() : decode(codec, TagJson.toJson(tag));
    }

    @Override
    public <T> Optional<T> read(MapCodec<T> codec) {
        try {
            return Optional.ofNullable(codec.decode((JsonObject) TagJson.toJson(input)));
        } catch (RuntimeException e) {
            return Optional.empty();
        }
    }

    @Override
    public Optional<ValueInput> child(String key) {
        return input.get(key) instanceof CompoundTag compound
                ? Optional.of(new TagValueInput(problemReporter, lookup, compound)) : Optional.empty();
    }

    @Override
    public ValueInput childOrEmpty(String key) {
        return child(key).orElseGet(() -> new TagValueInput(problemReporter, lookup, new CompoundTag()));
    }

    @Override
    public Optional<ValueInputList> childrenList(String key) {
        if (!(input.get(key) instanceof ListTag list)) {
            return Optional.empty();
        }
        List<ValueInput> children = new ArrayList<>();
        for (Tag tag : list) {
            if (tag instanceof CompoundTag compound) {
                children.add(new TagValueInput(problemReporter, lookup, compound));
            }
        }
        return Optional.of(inputList(children));
    }

    @Override
    public ValueInputList childrenListOrEmpty(String key) {
        return childrenList(key).orElseGet(() -> inputList(List.of()));
    }

    @Override
    public <T> Optional<TypedInputList<T>> list(String key, Codec<T> codec) {
        if (!(input.get(key) instanceof ListTag list)) {
            return Optional.empty();
        }
        List<T> values = new ArrayList<>();
        for (Tag tag : list) {
            decode(codec, TagJson.toJson(tag)).ifPresent(values::add);
        }
        return Optional.of(new TypedInputList<>() {
            @Override
            public boolean isEmpty() {
                return values.isEmpty();
            }

            @Override
            public Iterator<T> iterator() {
                return values.iterator();
            }
        });
    }

    @Override
    public <T> TypedInputList<T> listOrEmpty(String key, Codec<T> codec) {
        return list(key, codec).orElseGet(() -> new TypedInputList<>() {
            @Override
            public boolean isEmpty() {
                return true;
            }

            @Override
            public Iterator<T> iterator() {
                return List.<T>of().iterator();
            }
        });
    }

    @Override
    public boolean getBooleanOr(String key, boolean defaultValue) {
        return input.getBooleanOr(key, defaultValue);
    }

    @Override
    public byte getByteOr(String key, byte defaultValue) {
        return input.getByteOr(key, defaultValue);
    }

    @Override
    public int getShortOr(String key, short defaultValue) {
        return input.getShortOr(key, defaultValue);
    }

    @Override
    public Optional<Integer> getInt(String key) {
        return input.getInt(key);
    }

    @Override
    public int getIntOr(String key, int defaultValue) {
        return input.getIntOr(key, defaultValue);
    }

    @Override
    public Optional<Long> getLong(String key) {
        return input.getLong(key);
    }

    @Override
    public long getLongOr(String key, long defaultValue) {
        return input.getLongOr(key, defaultValue);
    }

    @Override
    public float getFloatOr(String key, float defaultValue) {
        return input.getFloatOr(key, defaultValue);
    }

    @Override
    public double getDoubleOr(String key, double defaultValue) {
        return input.getDoubleOr(key, defaultValue);
    }

    @Override
    public Optional<String> getString(String key) {
        return input.getString(key);
    }

    @Override
    public String getStringOr(String key, String defaultValue) {
        return input.getStringOr(key, defaultValue);
    }

    @Override
    public Optional<int[]> getIntArray(String key) {
        return input.get(key) instanceof IntArrayTag ints ? Optional.of(ints.getAsIntArray()) : Optional.empty();
    }

    @Override
    public HolderLookup.Provider lookup() {
        return lookup;
    }
}
