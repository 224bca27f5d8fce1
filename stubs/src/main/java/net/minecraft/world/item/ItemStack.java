// Stand-in for Minecraft's ItemStack (item, count, and components set over the item's defaults).
package net.minecraft.world.item;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.TagJson;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.UnaryOperator;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    public static final Codec<ItemStack> CODEC = Codec.of(ItemStack::decode, ItemStack::encode);
    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> patch = new LinkedHashMap<>();

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public boolean is(Item other) { return getItem() == other; }
    public int getCount() { return isEmpty() ? 0 : count; }

    public void setCount(int count) {
        if (this != EMPTY) {
            this.count = count;
        }
    }

    public void grow(int amount) { setCount(count + amount); }
    public void shrink(int amount) { grow(-amount); }

    public ItemStack split(int amount) {
        ItemStack taken = copyWithCount(Math.min(amount, getCount()));
        shrink(taken.getCount());
        return taken;
    }

    public ItemStack copy() {
        if (isEmpty()) {
            return EMPTY;
        }
        ItemStack copy = new ItemStack(item, count);
        copy.patch.putAll(patch);
        return copy;
    }

    public ItemStack copyWithCount(int count) {
        ItemStack copy = copy();
        copy.setCount(count);
        return copy;
    }

    public int getMaxStackSize() { return getOrDefault(DataComponents.MAX_STACK_SIZE, 1); }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) {
        return (T) (patch.containsKey(type) ? patch.get(type) : isEmpty() ? null : item.components.get(type));
    }

    public <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) {
        T value = get(type);
        return value != null ? value : defaultValue;
    }

    public boolean has(DataComponentType<?> type) { return get(type) != null; }

    public <T> T set(DataComponentType<T> type, T value) {
        T previous = get(type);
        if (this != EMPTY) {
            if (Objects.equals(value, item.components.get(type))) {
                patch.remove(type);
            } else {
                patch.put(type, value);
            }
        }
        return previous;
    }

    public <T> T update(DataComponentType<T> type, T defaultValue, UnaryOperator<T> updater) {
        return set(type, updater.apply(getOrDefault(type, defaultValue)));
    }

    /**
     * This stub ignores any custom or item name component, while Minecraft's getHoverName shows
     * those before the translated description.
     */
    public Component getHoverName() { return Component.translatable(getItem().getDescriptionId()); }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        return a.getItem() == b.getItem() && (a.isEmpty() && b.isEmpty() || a.patch.equals(b.patch));
    }

    public static boolean listMatches(List<ItemStack> a, List<ItemStack> b) {
        if (a.size() != b.size()) {
            return false;
        }
        for (int i = 0; i < a.size(); i++) {
            if (a.get(i).getCount() != b.get(i).getCount() || !isSameItemSameComponents(a.get(i), b.get(i))) {
                return false;
            }
        }
        return true;
    }

    public static int hashItemAndComponents(ItemStack stack) {
        return stack.isEmpty() ? 0 : 31 * stack.getItem().hashCode() + stack.patch.hashCode();
    }

    public static ItemStack parseOptional(HolderLookup.Provider registries, CompoundTag tag) {
        return tag.isEmpty() ? EMPTY : decode(TagJson.toJson(tag));
    }

    /** JSON: {"id": "ns:path", "count": n, "components": {"ns:type": value}}. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static ItemStack decode(JsonElement json) {
        JsonObject o = json.getAsJsonObject();
        Identifier id = Identifier.parse(o.get("id").getAsString());
        if (!BuiltInRegistries.ITEM.containsKey(id)) {
            // An unknown id throws here, while Minecraft's parseOptional logs the error and gives
            // EMPTY.
            throw new IllegalArgumentException("Unknown item: " + id);
        }
        ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.getValue(id), o.has("count") ? o.get("count").getAsInt() : 1);
        if (o.has("components")) {
            for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("components").entrySet()) {
                DataComponentType type = BuiltInRegistries.DATA_COMPONENT_TYPE.getValue(Identifier.parse(e.getKey()));
                stack.set(type, type.codec().decode(e.getValue()));
            }
        }
        return stack;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static JsonElement encode(ItemStack stack) {
        JsonObject o = new JsonObject();
        JsonObject components = new JsonObject();
        o.addProperty("id", BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
        o.addProperty("count", stack.getCount());
        stack.patch.forEach((type, value) -> {
            Codec codec = type.codec();
            if (codec != null) {
                components.add(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type).toString(), codec.encode(value));
            }
        });
        if (!components.isEmpty()) {
            o.add("components", components);
        }
        return o;
    }
}
