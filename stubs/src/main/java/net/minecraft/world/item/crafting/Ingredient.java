// Stand-in for Minecraft's Ingredient (a set of items a recipe slot accepts; plain, for running the mod here).
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Stream;

public final class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient EMPTY = new Ingredient(List.of());

    /** Accepts "ns:id", {"item": "ns:id"}, or a list of those; an empty list is the empty ingredient. */
    public static final Codec<Ingredient> CODEC = Codec.of(Ingredient::decode, Ingredient::encode);
    public static final Codec<Ingredient> CODEC_NONEMPTY = CODEC.validate(i -> !i.isEmpty(), i -> "Ingredient must not be empty");
    public static final Codec<List<Ingredient>> LIST_CODEC = CODEC.listOf();

    public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = StreamCodec.of(
            (buf, ingredient) -> {
                buf.writeVarInt(ingredient.items.size());
                for (Item item : ingredient.items) {
                    buf.writeUtf(BuiltInRegistries.ITEM.getKey(item).toString());
                }
            },
            buf -> {
                int size = buf.readVarInt();
                List<Item> items = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    items.add(BuiltInRegistries.ITEM.getValue(Identifier.parse(buf.readUtf())));
                }
                return items.isEmpty() ? EMPTY : new Ingredient(items);
            });
    public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> OPTIONAL_CONTENTS_STREAM_CODEC = CONTENTS_STREAM_CODEC;
    public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> STREAM_CODEC = CONTENTS_STREAM_CODEC;

    private final List<Item> items;

    private Ingredient(List<Item> items) {
        this.items = List.copyOf(new LinkedHashSet<>(items));
    }

    public static Ingredient of() {
        return EMPTY;
    }

    public static Ingredient of(ItemLike... items) {
        return of(Arrays.stream(items));
    }

    public static Ingredient of(Stream<? extends ItemLike> items) {
        List<Item> list = items.map(ItemLike::asItem).filter(i -> i != Items.AIR).toList();
        return list.isEmpty() ? EMPTY : new Ingredient(list);
    }

    @SafeVarargs
    public static Ingredient of(Holder<Item>... items) {
        return of(Arrays.stream(items).map(Holder::value));
    }

    public static Ingredient of(ItemStack... stacks) {
        return of(Arrays.stream(stacks).filter(s -> !s.isEmpty()).map(ItemStack::getItem));
    }

    @Override
    public boolean test(ItemStack stack) {
        if (stack == null) {
            return false;
        }
        if (isEmpty()) {
            return stack.isEmpty();
        }
        return !stack.isEmpty() && items.contains(stack.getItem());
    }

    public boolean acceptsItem(Holder<Item> item) {
        return items.contains(item.value());
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public ItemStack[] getItems() {
        return items.stream().map(ItemStack::new).toArray(ItemStack[]::new);
    }

    public Stream<Holder<Item>> items() {
        return items.stream().map(Item::builtInRegistryHolder);
    }

    public List<Item> itemList() {
        return items;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Ingredient other && Set.copyOf(items).equals(Set.copyOf(other.items));
    }

    @Override
    public int hashCode() {
        return Set.copyOf(items).hashCode();
    }

    @Override
    public String toString() {
        return "Ingredient" + items;
    }

    private static Ingredient decode(JsonElement json) {
        List<Item> out = new ArrayList<>();
        if (json.isJsonArray()) {
            for (JsonElement e : json.getAsJsonArray()) {
                out.add(decodeItem(e));
            }
        } else {
            out.add(decodeItem(json));
        }
        return out.isEmpty() ? EMPTY : new Ingredient(out);
    }

    private static Item decodeItem(JsonElement json) {
        String name;
        if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isString()) {
            name = json.getAsString();
        } else if (json.isJsonObject() && json.getAsJsonObject().has("item")) {
            name = json.getAsJsonObject().get("item").getAsString();
        } else {
            throw new IllegalArgumentException("Not an ingredient: " + json);
        }
        if (name.startsWith("#")) {
            throw new IllegalArgumentException("Item tags are not supported here: " + name);
        }
        Identifier id = Identifier.parse(name);
        if (!BuiltInRegistries.ITEM.containsKey(id)) {
            throw new IllegalArgumentException("Unknown item: " + id);
        }
        Item item = BuiltInRegistries.ITEM.getValue(id);
        if (item == Items.AIR) {
            throw new IllegalArgumentException("Air is not an ingredient");
        }
        return item;
    }

    private static JsonElement encode(Ingredient ingredient) {
        if (ingredient.items.size() == 1) {
            return new JsonPrimitive(BuiltInRegistries.ITEM.getKey(ingredient.items.get(0)).toString());
        }
        JsonArray array = new JsonArray();
        for (Item item : ingredient.items) {
            array.add(BuiltInRegistries.ITEM.getKey(item).toString());
        }
        return array;
    }

}
