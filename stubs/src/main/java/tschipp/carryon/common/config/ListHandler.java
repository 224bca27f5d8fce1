// Stand-in for Carry On's ListHandler: which blocks cannot be picked up (plain, for running the mod here).
package tschipp.carryon.common.config;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

public final class ListHandler {
    private static final Set<String> FORBIDDEN_TILES = new LinkedHashSet<>();

    private ListHandler() {
    }

    // Rebuilds the lists from the config; entries added at runtime are dropped.
    public static void initConfigLists() {
        FORBIDDEN_TILES.clear();
        FORBIDDEN_TILES.addAll(CarryOnConfig.FORBIDDEN_TILES);
    }

    public static void addForbiddenTiles(String... ids) {
        for (String id : ids) {
            FORBIDDEN_TILES.add(id);
        }
    }

    public static boolean isForbidden(String id) {
        return FORBIDDEN_TILES.contains(id);
    }

    public static boolean isForbidden(Block block) {
        Identifier key = BuiltInRegistries.BLOCK.getKey(block);
        return key != null && isForbidden(key.toString());
    }

    public static Set<String> getForbiddenTiles() {
        return Set.copyOf(FORBIDDEN_TILES);
    }
}
