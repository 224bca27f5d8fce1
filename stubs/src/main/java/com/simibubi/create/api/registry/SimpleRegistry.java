// Stand-in for Create's SimpleRegistry.
package com.simibubi.create.api.registry;

import java.util.HashMap;
import java.util.Map;

public class SimpleRegistry<K, V> {
    private final Map<K, V> entries = new HashMap<>();

    public void register(K object, V value) { entries.put(object, value); }

    public V get(K object) { return entries.get(object); }
}
