// Stand-in for Minecraft's NumberProvider (a plain number, or {"min", "max"} rolled uniformly).
package net.minecraft.world.level.storage.loot.providers.number;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.minecraft.world.level.storage.loot.LootContext;

public interface NumberProvider {
    int getInt(LootContext context);

    static NumberProvider fromJson(JsonElement json) {
        if (json.isJsonPrimitive()) {
            return context -> Math.round(json.getAsFloat());
        }
        JsonObject range = json.getAsJsonObject();
        NumberProvider min = fromJson(range.get("min")), max = fromJson(range.get("max"));
        return context -> min.getInt(context) + context.getRandom().nextInt(Math.max(1, max.getInt(context) - min.getInt(context) + 1));
    }
}
