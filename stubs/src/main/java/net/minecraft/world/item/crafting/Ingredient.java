// Stand-in for Minecraft's Ingredient (the items a recipe slot accepts).
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public final class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient EMPTY = new Ingredient(List.of());
    public static final Codec<Ingredient> CODEC = Codec.of(Ingredient::decode, Ingredient::encode);

    private final List<Item> items;

    private Ingredient(List<Item> items) { this.items = items; }

    @Override
    public boolean test(ItemStack stack) { return isEmpty() ? stack.isEmpty() : !stack.isEmpty() && items.contains(stack.getItem()); }

    public boolean isEmpty() { return items.isEmpty(); }

    public ItemStack[] getItems() { return items.stream().map(ItemStack::new).toArray(ItemStack[]::new); }

    private static Ingredient decode(JsonElement json) {
        List<Item> items = new ArrayList<>();
        for (JsonElement element : json.isJsonArray() ? json.getAsJsonArray() : List.of(json)) {
            // This stub reads only item ids, while Minecraft's ingredient codec also accepts item
            // tags.
            Identifier id = Identifier.parse(element.getAsString());
            if (!BuiltInRegistries.ITEM.containsKey(id)) {
                throw new IllegalArgumentException("Unknown item: " + id);
            }
            items.add(BuiltInRegistries.ITEM.getValue(id));
        }
        return items.isEmpty() ? EMPTY : new Ingredient(items);
    }

    private static JsonElement encode(Ingredient ingredient) {
        JsonArray array = new JsonArray();
        ingredient.items.forEach(item -> array.add(BuiltInRegistries.ITEM.getKey(item).toString()));
        return array.size() == 1 ? new JsonPrimitive(array.get(0).getAsString()) : array;
    }
}
