// Stand-in for Minecraft's LootContext (the level and parameters a loot roll sees; NeoForge's queried table id).
package net.minecraft.world.level.storage.loot;

import net.minecraft.core.HolderLookup;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.util.context.ContextKey;

import java.util.Map;

public class LootContext {
    private final ServerLevel level;
    private final Map<ContextKey<?>, Object> params;
    private Identifier queriedLootTableId;

    public LootContext(ServerLevel level, Map<ContextKey<?>, Object> params) {
        this.level = level;
        this.params = params;
    }

    public ServerLevel getLevel() { return level; }
    /**
     * Uses the level's random; Minecraft's LootContext carries its own random, which a loot seed
     * can set.
     */
    public RandomSource getRandom() { return level.getRandom(); }
    public HolderLookup.Provider getResolver() { return level.registryAccess(); }
    @SuppressWarnings("unchecked")
    public <T> T getOptional(ContextKey<T> key) { return (T) params.get(key); }
    public <T> T getParamOrNull(ContextKey<T> key) { return getOptional(key); }

    public void setQueriedLootTableId(Identifier id) { queriedLootTableId = id; }
    public Identifier getQueriedLootTableId() { return queriedLootTableId; }
}
