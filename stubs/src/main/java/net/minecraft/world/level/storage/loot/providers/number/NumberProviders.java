// Stand-in for Minecraft's NumberProviders (the JSON codec of number providers).
package net.minecraft.world.level.storage.loot.providers.number;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;

public final class NumberProviders {
    /** A plain number is a constant; objects have "type" minecraft:constant/uniform/binomial (no type with min/max = uniform). */
    public static final Codec<NumberProvider> CODEC = Codec.of(NumberProviders::decode, NumberProviders::encode);

    private NumberProviders() {
    }

    private static NumberProvider decode(JsonElement json) {
        if (json.isJsonPrimitive()) {
            return new ConstantValue(Codec.FLOAT.decode(json));
        }
        if (!json.isJsonObject()) {
            throw new IllegalArgumentException("Not a number provider: " + json);
        }
        JsonObject o = json.getAsJsonObject();
        String type = o.has("type") ? o.get("type").getAsString() : (o.has("min") || o.has("max") ? "minecraft:uniform" : "");
        if (type.indexOf(':') < 0 && !type.isEmpty()) {
            type = "minecraft:" + type;
        }
        return switch (type) {
            case "minecraft:constant" -> new ConstantValue(Codec.FLOAT.fieldOf("value").decode(o));
            case "minecraft:uniform" -> new UniformGenerator(CODEC.fieldOf("min").decode(o), CODEC.fieldOf("max").decode(o));
            case "minecraft:binomial" -> new BinomialDistributionGenerator(CODEC.fieldOf("n").decode(o), CODEC.fieldOf("p").decode(o));
            default -> throw new IllegalArgumentException("Unknown number provider type '" + type + "' in " + o);
        };
    }

    private static JsonElement encode(NumberProvider provider) {
        if (provider instanceof ConstantValue c) {
            return new JsonPrimitive(c.value());
        }
        JsonObject o = new JsonObject();
        if (provider instanceof UniformGenerator u) {
            o.addProperty("type", "minecraft:uniform");
            o.add("min", encode(u.min()));
            o.add("max", encode(u.max()));
        } else if (provider instanceof BinomialDistributionGenerator b) {
            o.addProperty("type", "minecraft:binomial");
            o.add("n", encode(b.n()));
            o.add("p", encode(b.p()));
        } else {
            throw new IllegalArgumentException("Cannot encode number provider " + provider);
        }
        return o;
    }
}
