// Stand-in for Minecraft's LootPoolEntryContainer (an entry of a pool: "minecraft:item" or "minecraft:group").
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonObject;
import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

import java.util.List;
import java.util.Optional;

public abstract class LootPoolEntryContainer {
    // Applied to every stack a single entry makes, after the entry's own functions.
    Optional<Holder<LootItemFunction>> modifier = Optional.empty();

    public abstract void expand(List<LootPoolSingletonContainer> choices);

    public static List<LootPoolEntryContainer> listFromJson(JsonObject json, String key) {
        return json.getAsJsonArray(key).asList().stream().map(element -> {
            JsonObject entry = element.getAsJsonObject();
            return switch (Identifier.parse(entry.get("type").getAsString()).toString()) {
                case "minecraft:item" -> (LootPoolEntryContainer) new LootItem(entry);
                case "minecraft:group" -> new EntryGroup(entry);
                default -> throw new IllegalArgumentException("Unknown loot pool entry type: " + entry.get("type"));
            };
        }).toList();
    }
}
