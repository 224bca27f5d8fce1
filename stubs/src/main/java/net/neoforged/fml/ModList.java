// Stand-in for FML's ModList (plain, for running the mod here): answers from the loaded mod ids.
package net.neoforged.fml;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class ModList {
    private static ModList instance;
    private final Map<String, ModContainer> mods = new LinkedHashMap<>();

    public static ModList get() {
        if (instance == null) {
            throw new IllegalStateException("ModList read before StandInLoader.boot()");
        }
        return instance;
    }

    public static ModList of(Collection<ModContainer> containers) {
        ModList list = new ModList();
        for (ModContainer container : containers) {
            list.mods.put(container.getModId(), container);
        }
        instance = list;
        return list;
    }

    public boolean isLoaded(String modId) {
        return mods.containsKey(modId);
    }

    public Optional<? extends ModContainer> getModContainerById(String modId) {
        return Optional.ofNullable(mods.get(modId));
    }

    public Collection<ModContainer> getSortedMods() {
        return mods.values();
    }

    public int size() {
        return mods.size();
    }
}
