// Stand-in for Minecraft's Blocks (the vanilla blocks callers use; plain, for running the mod here).
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;

public final class Blocks {
    public static final Block AIR = register("air", new Block(Properties.of().noCollision()));
    public static final Block STONE = register("stone", new Block(Properties.of()));
    public static final Block WATER = register("water", new LiquidBlock(Fluids.WATER, Properties.of().noCollision()));
    /**
     * These four are plain blocks here, with no block entity or state properties, unlike
     * Minecraft's own chest, ice and barrel block classes.
     */
    public static final Block CHEST = register("chest", new Block(Properties.of()));
    public static final Block TRAPPED_CHEST = register("trapped_chest", new Block(Properties.of()));
    public static final Block FROSTED_ICE = register("frosted_ice", new Block(Properties.of()));
    public static final Block BARREL = register("barrel", new Block(Properties.of()));
    private static Block register(String name, Block block) { return Registry.register(BuiltInRegistries.BLOCK, Identifier.withDefaultNamespace(name), block); }
}
