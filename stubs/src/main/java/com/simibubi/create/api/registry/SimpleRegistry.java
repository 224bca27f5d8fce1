// Stand-in for Create's SimpleRegistry (plain, for running the mod here).
package com.simibubi.create.api.registry;

import java.util.LinkedHashMap;
import java.util.Map;

public class SimpleRegistry<K, V> {
    private final Map<K, V> entries = new LinkedHashMap<>();

    public static <K, V> SimpleRegistry<K, V> create() {
        return new SimpleRegistry<>();
    }

    public void register(K object, V value) {
        entries.put(object, value);
    }

    public V get(K object) {
        return entries.get(object);
    }
}
