// Stand-in for Minecraft's LootItemFunctions (registers minecraft:set_count; reads an entry's "functions").
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

import java.util.List;

public final class LootItemFunctions {
    static {
        // Only set_count is registered, so any other function type in a loot table throws when
        // read.
        Registry.register(BuiltInRegistries.LOOT_FUNCTION_TYPE, Identifier.withDefaultNamespace("set_count"), SetItemCountFunction.MAP_CODEC);
    }

    public static List<LootItemFunction> listFromJson(JsonObject json) {
        if (!json.has("functions")) {
            return List.of();
        }
        return json.getAsJsonArray("functions").asList().stream().map(element -> {
            JsonObject function = element.getAsJsonObject();
            Identifier type = Identifier.parse(function.get("function").getAsString());
            return (LootItemFunction) BuiltInRegistries.LOOT_FUNCTION_TYPE.getOptional(type)
                    .orElseThrow(() -> new IllegalArgumentException("Unknown loot function type: " + type)).decode(function);
        }).toList();
    }
}
