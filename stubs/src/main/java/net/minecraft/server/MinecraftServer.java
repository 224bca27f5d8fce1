// Stand-in for Minecraft's MinecraftServer: loot tables and recipes from the class path, one overworld, the players.
package net.minecraft.server;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.storage.loot.LootTable;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.loot.LootModifierManager;
import net.neoforged.neoforge.event.LootTableLoadEvent;
import net.neoforged.neoforge.event.TagsUpdatedEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class MinecraftServer {
    private final RegistryAccess registryAccess;
    private final RecipeManager recipeManager = new RecipeManager();
    private final PlayerList playerList = new PlayerList();
    private final ServerLevel overworld;

    @SuppressWarnings("unchecked")
    public MinecraftServer() throws Exception {
        MappedRegistry<LootTable> lootTables = new MappedRegistry<>(Registries.LOOT_TABLE);
        ResourceManager.listJson("loot_table").forEach((id, json) -> {
            LootTable table = LootTable.fromJson(id, json);
            NeoForge.EVENT_BUS.post(new LootTableLoadEvent(table));
            Registry.register(lootTables, id, table);
        });
        // Only loot tables come from data files; every other registry is looked up in the built-in
        // ones, unlike Minecraft, whose data-driven registries load from packs.
        registryAccess = new RegistryAccess() {
            @Override
            public <T> Optional<Registry<T>> lookup(ResourceKey<? extends Registry<T>> key) {
                return Optional.ofNullable(key.equals(Registries.LOOT_TABLE) ? (Registry<T>) lootTables : BuiltInRegistries.lookup(key));
            }
        };
        recipeManager.load(ResourceManager.listJson("recipe"));
        LootModifierManager.load();
        overworld = new ServerLevel(this);
        NeoForge.EVENT_BUS.post(new TagsUpdatedEvent());
    }

    public void tickServer() {
        overworld.tick();
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
    }

    public PlayerList getPlayerList() { return playerList; }
    /**
     * Only the overworld; Minecraft's server has a level for each dimension.
     */
    public Iterable<ServerLevel> getAllLevels() { return List.of(overworld); }
    public ServerLevel overworld() { return overworld; }
    public RecipeManager getRecipeManager() { return recipeManager; }
    public RegistryAccess registryAccess() { return registryAccess; }
}
