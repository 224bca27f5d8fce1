// Stand-in for Minecraft's LootContext (the level, random, luck and parameters a loot roll sees).
package net.minecraft.world.level.storage.loot;

import net.minecraft.core.HolderLookup;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.util.context.ContextKey;

import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;

public class LootContext {
    public static final Identifier UNKNOWN_LOOT_TABLE = Identifier.fromNamespaceAndPath("neoforge", "unknown_loot_table");

    private final ServerLevel level;
    private final RandomSource random;
    private final float luck;
    private final Map<ContextKey<?>, Object> params;
    private Identifier queriedLootTableId;

    private LootContext(ServerLevel level, RandomSource random, float luck, Map<ContextKey<?>, Object> params, Identifier queriedLootTableId) {
        this.level = level;
        this.random = random;
        this.luck = luck;
        this.params = params;
        this.queriedLootTableId = queriedLootTableId;
    }

    public ServerLevel getLevel() {
        return level;
    }

    public RandomSource getRandom() {
        return random;
    }

    public float getLuck() {
        return luck;
    }

    public HolderLookup.Provider getResolver() {
        return level.registryAccess();
    }

    public boolean hasParameter(ContextKey<?> key) {
        return params.containsKey(key);
    }

    @SuppressWarnings("unchecked")
    public <T> T getParameter(ContextKey<T> key) {
        T value = (T) params.get(key);
        if (value == null) {
            throw new NoSuchElementException("Missing loot context parameter " + key);
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    public <T> T getOptionalParameter(ContextKey<T> key) {
        return (T) params.get(key);
    }

    public <T> T getParamOrNull(ContextKey<T> key) {
        return getOptionalParameter(key);
    }

    public <T> T getOptional(ContextKey<T> key) {
        return getOptionalParameter(key);
    }

    public void setQueriedLootTableId(Identifier id) {
        if (this.queriedLootTableId == null && id != null) {
            this.queriedLootTableId = id;
        }
    }

    public Identifier getQueriedLootTableId() {
        return queriedLootTableId == null ? UNKNOWN_LOOT_TABLE : queriedLootTableId;
    }

    public static class Builder {
        private final ServerLevel level;
        private final Map<ContextKey<?>, Object> params = new HashMap<>();
        private RandomSource random;
        private float luck;
        private Identifier queriedLootTableId;

        public Builder(ServerLevel level) {
            this.level = level;
        }

        public <T> Builder withParameter(ContextKey<T> key, T value) {
            params.put(key, value);
            return this;
        }

        public <T> Builder withOptionalParameter(ContextKey<T> key, T value) {
            if (value == null) {
                params.remove(key);
            } else {
                params.put(key, value);
            }
            return this;
        }

        public Builder withRandom(RandomSource random) {
            this.random = random;
            return this;
        }

        public Builder withOptionalRandomSeed(long seed) {
            if (seed != 0L) {
                this.random = RandomSource.create(seed);
            }
            return this;
        }

        public Builder withLuck(float luck) {
            this.luck = luck;
            return this;
        }

        public Builder withQueriedLootTableId(Identifier id) {
            this.queriedLootTableId = id;
            return this;
        }

        public ServerLevel getLevel() {
            return level;
        }

        public LootContext create() {
            RandomSource rnd = random != null ? random : level.getRandom();
            return new LootContext(level, rnd, luck, new HashMap<>(params), queriedLootTableId);
        }
    }
}
