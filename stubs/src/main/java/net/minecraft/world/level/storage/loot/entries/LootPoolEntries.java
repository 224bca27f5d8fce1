// Stand-in for Minecraft's LootPoolEntries (the entry types and the "type"-keyed codec).
package net.minecraft.world.level.storage.loot.entries;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import net.minecraft.resources.Identifier;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LootPoolEntries {
    private static final Map<Identifier, MapCodec<? extends LootPoolEntryContainer>> TYPES = new LinkedHashMap<>();

    static {
        TYPES.put(Identifier.withDefaultNamespace("empty"), EmptyLootItem.CODEC);
        TYPES.put(Identifier.withDefaultNamespace("item"), LootItem.CODEC);
        TYPES.put(Identifier.withDefaultNamespace("alternatives"), AlternativesEntry.CODEC);
        TYPES.put(Identifier.withDefaultNamespace("sequence"), SequentialEntry.CODEC);
        TYPES.put(Identifier.withDefaultNamespace("group"), EntryGroup.CODEC);
    }

    public static final Codec<LootPoolEntryContainer> CODEC = Codec.lazyInitialized(() -> Identifier.CODEC.dispatch("type",
            (LootPoolEntryContainer e) -> TYPES.entrySet().stream().filter(t -> t.getValue() == e.codec())
                    .map(Map.Entry::getKey).findFirst().orElseThrow(() -> new IllegalArgumentException("Unknown entry " + e)),
            id -> {
                MapCodec<? extends LootPoolEntryContainer> codec = TYPES.get(id);
                if (codec == null) {
                    throw new IllegalArgumentException("Unknown loot pool entry type: " + id);
                }
                return codec;
            }));

    private LootPoolEntries() {
    }
}
