// Stand-in for Minecraft's Blocks (the vanilla blocks callers use; plain, for running the mod here).
package net.minecraft.world.level.block;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Fluids;

public final class Blocks {
    public static final Block AIR = register("air", AirBlock::new,
            BlockBehaviour.Properties.of().replaceable().noCollision().noLootTable().air());
    public static final Block STONE = register("stone", Block::new,
            BlockBehaviour.Properties.of().requiresCorrectToolForDrops().strength(1.5F, 6.0F));
    public static final Block DIRT = register("dirt", Block::new,
            BlockBehaviour.Properties.of().strength(0.5F));
    public static final Block OAK_PLANKS = register("oak_planks", Block::new,
            BlockBehaviour.Properties.of().strength(2.0F, 3.0F).sound(SoundType.WOOD));
    public static final Block WATER = register("water", p -> new LiquidBlock(Fluids.WATER, p),
            BlockBehaviour.Properties.of().replaceable().noCollision().strength(100.0F).noLootTable().liquid());
    public static final Block LAVA = register("lava", p -> new LiquidBlock(Fluids.LAVA, p),
            BlockBehaviour.Properties.of().replaceable().noCollision().randomTicks().strength(100.0F)
                    .lightLevel(state -> 15).noLootTable().liquid());
    public static final Block GLASS = register("glass", TransparentBlock::new,
            BlockBehaviour.Properties.of().strength(0.3F).sound(SoundType.GLASS).noOcclusion()
                    .isRedstoneConductor((state, level, pos) -> false));
    public static final Block CHEST = register("chest", ChestBlock::new,
            BlockBehaviour.Properties.of().strength(2.5F).sound(SoundType.WOOD));
    public static final Block TRAPPED_CHEST = register("trapped_chest", ChestBlock::new,
            BlockBehaviour.Properties.of().strength(2.5F).sound(SoundType.WOOD));
    public static final Block ICE = register("ice", Block::new,
            BlockBehaviour.Properties.of().friction(0.98F).randomTicks().strength(0.5F).sound(SoundType.GLASS)
                    .noOcclusion());
    public static final Block PACKED_ICE = register("packed_ice", Block::new,
            BlockBehaviour.Properties.of().friction(0.98F).strength(0.5F).sound(SoundType.GLASS));
    public static final Block FROSTED_ICE = register("frosted_ice", FrostedIceBlock::new,
            BlockBehaviour.Properties.of().friction(0.98F).strength(0.5F).sound(SoundType.GLASS).noOcclusion());
    public static final Block BARREL = register("barrel", BarrelBlock::new,
            BlockBehaviour.Properties.of().strength(2.5F).sound(SoundType.WOOD));

    private Blocks() {
    }

    public static Block register(String name, Function<BlockBehaviour.Properties, Block> factory,
            BlockBehaviour.Properties properties) {
        ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.BLOCK, key, factory.apply(properties.setId(key)));
    }
}
