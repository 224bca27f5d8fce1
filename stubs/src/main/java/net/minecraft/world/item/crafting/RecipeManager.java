// Stand-in for Minecraft's RecipeManager (the loaded recipes, decoded from JSON by their serializers; plain, for running the mod here).
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class RecipeManager implements RecipeAccess {
    private final Map<ResourceKey<Recipe<?>>, RecipeHolder<?>> byKey = new LinkedHashMap<>();
    /** Recipes whose JSON failed to decode, with the reason; they are skipped like the game skips them. */
    public final Map<Identifier, String> failed = new LinkedHashMap<>();

    /**
     * Decodes one recipe: the "type" field names the serializer, whose codec reads the rest.
     */
    public static RecipeHolder<?> fromJson(Identifier id, JsonObject json) {
        JsonElement type = json.get("type");
        if (type == null) {
            throw new IllegalArgumentException("No key type in recipe " + id);
        }
        Identifier serializerId = Identifier.parse(type.getAsString());
        RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.getValue(serializerId);
        if (serializer == null) {
            throw new IllegalArgumentException("Unknown recipe serializer " + serializerId + " in recipe " + id);
        }
        Recipe<?> recipe = serializer.codec().decode(json);
        return new RecipeHolder<>(ResourceKey.create(Registries.RECIPE, id), recipe);
    }

    /**
     * Replaces all recipes with those decoded from the given JSON documents (id -> recipe JSON).
     */
    public void load(Map<Identifier, JsonElement> recipes) {
        byKey.clear();
        failed.clear();
        recipes.forEach((id, json) -> {
            try {
                if (!json.isJsonObject()) {
                    throw new IllegalArgumentException("Recipe is not an object");
                }
                add(fromJson(id, json.getAsJsonObject()));
            } catch (RuntimeException e) {
                failed.put(id, e.getMessage());
                System.err.println("Parsing error loading recipe " + id + ": " + e.getMessage());
            }
        });
    }

    public void add(RecipeHolder<?> holder) {
        byKey.put(holder.id(), holder);
    }

    public void replaceRecipes(Collection<RecipeHolder<?>> recipes) {
        byKey.clear();
        recipes.forEach(this::add);
    }

    public Collection<RecipeHolder<?>> getRecipes() {
        return Collections.unmodifiableCollection(byKey.values());
    }

    @Override
    @SuppressWarnings("unchecked")
    public <I extends RecipeInput, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type, I input, Level level) {
        for (RecipeHolder<?> holder : byKey.values()) {
            if (holder.value().getType() == type && ((Recipe<I>) holder.value()).matches(input, level)) {
                return Optional.of((RecipeHolder<T>) holder);
            }
        }
        return Optional.empty();
    }

    @Override
    public Optional<RecipeHolder<?>> byKey(ResourceKey<Recipe<?>> key) {
        return Optional.ofNullable(byKey.get(key));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Recipe<?>> Collection<RecipeHolder<T>> getAllOfType(RecipeType<T> type) {
        List<RecipeHolder<T>> out = new ArrayList<>();
        for (RecipeHolder<?> holder : byKey.values()) {
            if (holder.value().getType() == type) {
                out.add((RecipeHolder<T>) holder);
            }
        }
        return out;
    }
}
