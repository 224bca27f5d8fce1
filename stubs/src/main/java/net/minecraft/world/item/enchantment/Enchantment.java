// Stand-in for Minecraft's Enchantment (a data-driven enchantment: its name and level range; plain, for running the mod here).
package net.minecraft.world.item.enchantment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;
import net.minecraft.network.chat.Component;

public record Enchantment(Component description, int maxLevel) {
    public static final Codec<Enchantment> DIRECT_CODEC = Codec.of(Enchantment::decode, Enchantment::encode);

    public int getMaxLevel() {
        return maxLevel;
    }

    public int getMinLevel() {
        return 1;
    }

    private static Enchantment decode(JsonElement json) {
        if (!json.isJsonObject()) {
            throw new IllegalArgumentException("Not an enchantment: " + json);
        }
        JsonObject o = json.getAsJsonObject();
        Component description = Component.empty();
        JsonElement d = o.get("description");
        if (d != null && d.isJsonPrimitive()) {
            description = Component.literal(d.getAsString());
        } else if (d != null && d.isJsonObject()) {
            JsonObject dob = d.getAsJsonObject();
            description = dob.has("translate") ? Component.translatable(dob.get("translate").getAsString())
                    : Component.literal(dob.has("text") ? dob.get("text").getAsString() : "");
        }
        int max = 1;
        if (o.has("max_level")) {
            max = o.get("max_level").getAsInt();
        } else if (o.has("definition") && o.getAsJsonObject("definition").has("max_level")) {
            max = o.getAsJsonObject("definition").get("max_level").getAsInt();
        }
        return new Enchantment(description, max);
    }

    private static JsonElement encode(Enchantment enchantment) {
        JsonObject o = new JsonObject();
        o.add("description", new JsonPrimitive(enchantment.description.getString()));
        JsonObject definition = new JsonObject();
        definition.addProperty("max_level", enchantment.maxLevel);
        o.add("definition", definition);
        return o;
    }
}
