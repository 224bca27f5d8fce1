// Stand-in for FML's ModList: answers from the loaded mod ids.
package net.neoforged.fml;

import java.util.Set;

public record ModList(Set<String> ids) {
    private static ModList instance;

    public static ModList get() { return instance; }
    public static void of(Set<String> ids) { instance = new ModList(ids); }
    public boolean isLoaded(String modId) { return ids.contains(modId); }
}
