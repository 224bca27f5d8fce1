// Stand-in for Minecraft's DataComponentPatch (components set over an item's defaults).
package net.minecraft.core.component;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Holds only set components, while a Minecraft patch can also mark components as removed.
 */
public final class DataComponentPatch {
    private final Map<DataComponentType<?>, Object> map;

    private DataComponentPatch(Map<DataComponentType<?>, Object> map) { this.map = map; }
    public static Builder builder() { return new Builder(); }
    public Set<Map.Entry<DataComponentType<?>, Object>> entrySet() { return map.entrySet(); }

    public static final class Builder {
        private final Map<DataComponentType<?>, Object> map = new LinkedHashMap<>();

        public <T> Builder set(DataComponentType<T> type, T value) {
            map.put(type, value);
            return this;
        }

        public DataComponentPatch build() { return new DataComponentPatch(new LinkedHashMap<>(map)); }
    }
}
