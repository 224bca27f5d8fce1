// Stand-in for Minecraft's TagValueInput (plain, for running the mod here): reads from a CompoundTag.
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;
import java.util.Optional;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.ProblemReporter;

public record TagValueInput(CompoundTag tag) implements ValueInput {
    /**
     * The problem reporter and lookup are ignored; Minecraft's TagValueInput reports decode
     * failures and decodes registry-aware through the lookup.
     */
    public static ValueInput create(ProblemReporter problemReporter, HolderLookup.Provider lookup, CompoundTag tag) { return new TagValueInput(tag); }
    @Override
    public <T> Optional<T> read(String key, Codec<T> codec) {
        try {
            return Optional.ofNullable(tag.get(key)).map(value -> codec.decode(TagJson.toJson(value)));
        } catch (RuntimeException e) {
            return Optional.empty();
        }
    }
    @Override
    public Optional<ValueInput> child(String key) { return tag.get(key) instanceof CompoundTag child ? Optional.of(new TagValueInput(child)) : Optional.empty(); }
    @Override
    public int getIntOr(String key, int defaultValue) { return tag.getIntOr(key, defaultValue); }
    @Override
    public Optional<String> getString(String key) { return tag.getString(key); }
    @Override
    public String getStringOr(String key, String defaultValue) { return tag.getStringOr(key, defaultValue); }
}
