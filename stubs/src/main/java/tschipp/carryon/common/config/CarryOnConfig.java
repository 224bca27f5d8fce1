// Stand-in for Carry On's config: the configured forbidden blocks (plain, for running the mod here).
package tschipp.carryon.common.config;

import java.util.ArrayList;
import java.util.List;

public final class CarryOnConfig {
    public static final List<String> FORBIDDEN_TILES = new ArrayList<>(List.of(
            "minecraft:end_portal",
            "minecraft:end_gateway",
            "minecraft:bedrock",
            "minecraft:barrier"));

    private CarryOnConfig() {
    }
}
