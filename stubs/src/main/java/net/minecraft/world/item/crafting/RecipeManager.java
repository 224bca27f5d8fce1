// Stand-in for Minecraft's RecipeManager (recipes decoded from JSON by their serializers).
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class RecipeManager implements RecipeAccess {
    private final Map<ResourceKey<Recipe<?>>, RecipeHolder<?>> byKey = new LinkedHashMap<>();

    /** "type" names the serializer that decodes the rest. */
    public void load(Map<Identifier, JsonElement> recipes) {
        byKey.clear();
        recipes.forEach((id, json) -> {
            try {
                JsonObject object = json.getAsJsonObject();
                RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.getValue(Identifier.parse(object.get("type").getAsString()));
                ResourceKey<Recipe<?>> key = ResourceKey.create(Registries.RECIPE, id);
                byKey.put(key, new RecipeHolder<>(key, serializer.codec().decode(object)));
            } catch (RuntimeException e) {
                System.err.println("Parsing error loading recipe " + id + ": " + e);
            }
        });
    }

    @SuppressWarnings("unchecked")
    public <I extends RecipeInput, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type, I input, Level level) {
        // Empty inputs are still matched against every recipe here, while Minecraft's lookup gives
        // nothing for an empty input; recipes are scanned in load order and the first match wins.
        return byKey.values().stream().filter(holder -> holder.value().getType() == type && ((T) holder.value()).matches(input, level))
                .map(holder -> (RecipeHolder<T>) holder).findFirst();
    }

    public Optional<RecipeHolder<?>> byKey(ResourceKey<Recipe<?>> key) { return Optional.ofNullable(byKey.get(key)); }
}
