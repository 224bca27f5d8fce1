// Stand-in for the server's data loading (plain, for running the mod here): the data registries, loot tables,
// recipes and global loot modifiers come from data/<namespace>/<kind>/*.json on the classpath.
package net.neoforged.fml.loading;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.JukeboxSong;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.storage.loot.LootTable;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.loot.LootModifierManager;
import net.neoforged.neoforge.event.LootTableLoadEvent;
import net.neoforged.neoforge.event.TagsUpdatedEvent;

final class StandInServerData {
    private StandInServerData() {
    }

    static MinecraftServer createServer() {
        ResourceManager resources = new ResourceManager("data");
        Map<Identifier, Registry<?>> data = new LinkedHashMap<>();
        RegistryAccess access = new RegistryAccess() {
            @SuppressWarnings("unchecked")
            @Override
            public <T> Optional<Registry<T>> lookup(ResourceKey<? extends Registry<T>> key) {
                Registry<?> registry = data.get(key.identifier());
                return Optional.ofNullable(registry != null ? (Registry<T>) registry : BuiltInRegistries.lookup(key));
            }
        };
        load(resources, data, Registries.ENCHANTMENT, Enchantment.DIRECT_CODEC);
        load(resources, data, Registries.JUKEBOX_SONG, JukeboxSong.DIRECT_CODEC);

        MappedRegistry<LootTable> lootTables = new MappedRegistry<>(Registries.LOOT_TABLE);
        data.put(Registries.LOOT_TABLE.identifier(), lootTables);
        for (Map.Entry<Identifier, JsonElement> entry : resources.listJson(dir(Registries.LOOT_TABLE)).entrySet()) {
            LootTable table = LootTable.fromJson(entry.getKey(), entry.getValue());
            LootTableLoadEvent event = NeoForge.EVENT_BUS.post(new LootTableLoadEvent(access, entry.getKey(), table));
            if (!event.isCanceled() && event.getTable() != null) {
                Registry.register(lootTables, entry.getKey(), event.getTable());
            }
        }

        RecipeManager recipes = new RecipeManager();
        recipes.load(resources.listJson("recipe"));
        LootModifierManager.loadFromClasspath(StandInServerData.class.getClassLoader());
        MinecraftServer server = new MinecraftServer(access, recipes, resources);
        NeoForge.EVENT_BUS.post(new TagsUpdatedEvent(access, false));
        return server;
    }

    private static <T> void load(ResourceManager resources, Map<Identifier, Registry<?>> data, ResourceKey<Registry<T>> key, Codec<T> codec) {
        MappedRegistry<T> registry = new MappedRegistry<>(key);
        resources.listJson(dir(key)).forEach((id, json) -> Registry.register(registry, id, codec.decode(json)));
        data.put(key.identifier(), registry);
    }

    private static String dir(ResourceKey<? extends Registry<?>> key) {
        return key.identifier().getPath();
    }
}
