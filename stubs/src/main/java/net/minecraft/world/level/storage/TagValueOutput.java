// Stand-in for Minecraft's TagValueOutput (plain, for running the mod here): writes into a CompoundTag.
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;
import net.minecraft.nbt.CompoundTag;

public record TagValueOutput(CompoundTag tag) implements ValueOutput {
    @Override
    public <T> void store(String key, Codec<T> codec, T value) { tag.put(key, TagJson.toTag(codec.encode(value))); }
    @Override
    public void putInt(String key, int value) { tag.putInt(key, value); }
    @Override
    public void putString(String key, String value) { tag.putString(key, value); }
    @Override
    public ValueOutput child(String key) {
        CompoundTag child = new CompoundTag();
        tag.put(key, child);
        return new TagValueOutput(child);
    }
}
