// Stand-in for Carry On's ListHandler: the blocks that cannot be picked up.
package tschipp.carryon.common.config;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;

public final class ListHandler {
    private static final Set<String> FORBIDDEN_TILES = new HashSet<>();

    // Rebuilds the list from the config (which forbids bedrock); entries added at runtime are dropped.
    public static void initConfigLists() {
        FORBIDDEN_TILES.clear();
        FORBIDDEN_TILES.add("minecraft:bedrock");
    }

    public static void addForbiddenTiles(String... ids) { FORBIDDEN_TILES.addAll(List.of(ids)); }

    public static boolean isForbidden(Block block) { return FORBIDDEN_TILES.contains(BuiltInRegistries.BLOCK.getKey(block).toString()); }
}
