// Stand-in for Minecraft's CompoundTag (map-backed; plain, for running the mod here).
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public final class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public Tag put(String key, Tag value) { return tags.put(key, value); }

    public void putInt(String key, int value) { put(key, IntTag.valueOf(value)); }

    public void putString(String key, String value) { put(key, StringTag.valueOf(value)); }

    public Tag get(String key) { return tags.get(key); }

    public boolean contains(String key) { return tags.containsKey(key); }

    public void remove(String key) { tags.remove(key); }

    public Set<String> keySet() { return tags.keySet(); }

    public boolean isEmpty() { return tags.isEmpty(); }

    private Optional<Number> number(String key) {
        return tags.get(key) instanceof NumericTag n ? Optional.of(n.box()) : Optional.empty();
    }

    public Optional<Long> getLong(String key) { return number(key).map(Number::longValue); }

    public Optional<String> getString(String key) {
        return tags.get(key) instanceof StringTag s ? Optional.of(s.value()) : Optional.empty();
    }

    public int getIntOr(String key, int defaultValue) { return number(key).map(Number::intValue).orElse(defaultValue); }

    public String getStringOr(String key, String defaultValue) { return getString(key).orElse(defaultValue); }

    /**
     * Returns an empty tag for a missing key, where Minecraft's getCompound returns an Optional.
     */
    public CompoundTag getCompound(String key) { return getCompoundOrEmpty(key); }

    public CompoundTag getCompoundOrEmpty(String key) {
        return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    @Override
    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((k, v) -> copy.put(k, v.copy()));
        return copy;
    }

    @Override
    public boolean equals(Object o) { return o instanceof CompoundTag c && tags.equals(c.tags); }

    @Override
    public int hashCode() { return tags.hashCode(); }
}
