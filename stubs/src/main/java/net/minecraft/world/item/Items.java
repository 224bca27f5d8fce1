// Stand-in for Minecraft's Items (the vanilla items the mod and the stand-ins use; plain, for running the mod here).
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import java.util.function.Function;

public final class Items {
    public static final Item AIR = register("air", Item::new, new Item.Properties());
    public static final Item STICK = register("stick");
    public static final Item SUGAR = register("sugar");
    public static final Item APPLE = register("apple");
    public static final Item WHEAT = register("wheat");
    public static final Item DIAMOND = register("diamond");
    public static final Item EMERALD = register("emerald");
    public static final Item GOLD_INGOT = register("gold_ingot");
    public static final Item IRON_INGOT = register("iron_ingot");
    public static final Item SNOWBALL = register("snowball", Item::new, new Item.Properties().stacksTo(16));
    public static final Item BUCKET = register("bucket", Item::new, new Item.Properties().stacksTo(16));
    public static final Item WATER_BUCKET = register("water_bucket", Item::new, new Item.Properties().stacksTo(1).craftRemainder(BUCKET));
    public static final Item LAVA_BUCKET = register("lava_bucket", Item::new, new Item.Properties().stacksTo(1).craftRemainder(BUCKET));
    public static final Item MILK_BUCKET = register("milk_bucket", Item::new, new Item.Properties().stacksTo(1).craftRemainder(BUCKET));
    public static final Item GLASS_BOTTLE = register("glass_bottle");
    public static final Item POTION = register("potion", Item::new, new Item.Properties().stacksTo(1));
    public static final Item HONEY_BOTTLE = register("honey_bottle", Item::new, new Item.Properties().stacksTo(16).craftRemainder(GLASS_BOTTLE));
    public static final Item BOOK = register("book");
    public static final Item ENCHANTED_BOOK = register("enchanted_book", Item::new, new Item.Properties().stacksTo(1));
    public static final Item PAINTING = register("painting");
    public static final Item MUSIC_DISC_CAT = register("music_disc_cat", Item::new, new Item.Properties().stacksTo(1)
            .jukeboxPlayable(ResourceKey.create(Registries.JUKEBOX_SONG, Identifier.withDefaultNamespace("cat"))));
    public static final Item MUSIC_DISC_13 = register("music_disc_13", Item::new, new Item.Properties().stacksTo(1)
            .jukeboxPlayable(ResourceKey.create(Registries.JUKEBOX_SONG, Identifier.withDefaultNamespace("13"))));
    public static final Item ICE = registerBlock(Blocks.ICE);
    public static final Item CHEST = registerBlock(Blocks.CHEST);
    public static final Item TRAPPED_CHEST = registerBlock(Blocks.TRAPPED_CHEST);
    public static final Item BARREL = registerBlock(Blocks.BARREL);
    public static final Item STONE = registerBlock(Blocks.STONE);
    public static final Item DIRT = registerBlock(Blocks.DIRT);
    public static final Item OAK_PLANKS = registerBlock(Blocks.OAK_PLANKS);
    public static final Item GLASS = registerBlock(Blocks.GLASS);

    private Items() {
    }

    private static Item register(String name) {
        return register(name, Item::new, new Item.Properties());
    }

    private static Item registerBlock(Block block) {
        Identifier id = BuiltInRegistries.BLOCK.getKey(block);
        return register(id.getPath(), p -> new BlockItem(block, p), new Item.Properties().useBlockDescriptionPrefix());
    }

    private static Item register(String name, Function<Item.Properties, Item> factory, Item.Properties properties) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.ITEM, key, factory.apply(properties.setId(key)));
    }
}
