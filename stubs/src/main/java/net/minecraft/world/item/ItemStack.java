// Stand-in for Minecraft's ItemStack (item, count and a component patch over the item's defaults; plain, for running the mod here).
package net.minecraft.world.item;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.ItemLike;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.UnaryOperator;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0, new LinkedHashMap<>());

    public static final Codec<ItemStack> CODEC = Codec.of(ItemStack::decodeJson, ItemStack::encodeJson);
    public static final Codec<ItemStack> OPTIONAL_CODEC = CODEC;

    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> STREAM_CODEC = new StreamCodec<>() {
        @Override
        public ItemStack decode(RegistryFriendlyByteBuf buf) {
            return readStack(buf);
        }

        @Override
        public void encode(RegistryFriendlyByteBuf buf, ItemStack stack) {
            writeStack(buf, stack);
        }
    };
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> OPTIONAL_STREAM_CODEC = STREAM_CODEC;

    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Optional<?>> patch;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this(item == null ? null : item.asItem(), count, new LinkedHashMap<>());
    }

    public ItemStack(Holder<Item> item) {
        this(item.value(), 1);
    }

    public ItemStack(Holder<Item> item, int count) {
        this(item.value(), count);
    }

    public ItemStack(Holder<Item> item, int count, DataComponentPatch patch) {
        this(item.value(), count);
        applyComponents(patch);
    }

    private ItemStack(Item item, int count, Map<DataComponentType<?>, Optional<?>> patch) {
        this.item = item;
        this.count = count;
        this.patch = patch;
    }

    public boolean isEmpty() {
        return this == EMPTY || item == null || item == Items.AIR || count <= 0;
    }

    public Item getItem() {
        return isEmpty() ? Items.AIR : item;
    }

    public Holder<Item> getItemHolder() {
        return getItem().builtInRegistryHolder();
    }

    public boolean is(Item other) {
        return getItem() == other;
    }

    public boolean is(Holder<Item> holder) {
        return getItem() == holder.value();
    }

    public int getCount() {
        return isEmpty() ? 0 : count;
    }

    public void setCount(int count) {
        if (this != EMPTY) {
            this.count = count;
        }
    }

    public void limitSize(int max) {
        if (!isEmpty() && count > max) {
            setCount(max);
        }
    }

    public void grow(int amount) {
        setCount(count + amount);
    }

    public void shrink(int amount) {
        grow(-amount);
    }

    public ItemStack split(int amount) {
        int taken = Math.min(amount, getCount());
        ItemStack out = copyWithCount(taken);
        shrink(taken);
        return out;
    }

    public ItemStack copy() {
        if (isEmpty()) {
            return EMPTY;
        }
        return new ItemStack(item, count, new LinkedHashMap<>(patch));
    }

    public ItemStack copyWithCount(int count) {
        if (isEmpty()) {
            return EMPTY;
        }
        ItemStack copy = copy();
        copy.setCount(count);
        return copy;
    }

    public ItemStack copyAndClear() {
        ItemStack copy = copy();
        setCount(0);
        return copy;
    }

    public int getMaxStackSize() {
        return getOrDefault(DataComponents.MAX_STACK_SIZE, 1);
    }

    public boolean isStackable() {
        return getMaxStackSize() > 1;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) {
        Optional<?> patched = patch.get(type);
        if (patched != null) {
            return (T) patched.orElse(null);
        }
        return isEmpty() ? null : getItem().components().get(type);
    }

    public <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) {
        T value = get(type);
        return value != null ? value : defaultValue;
    }

    public boolean has(DataComponentType<?> type) {
        return get(type) != null;
    }

    @SuppressWarnings("unchecked")
    public <T> T set(DataComponentType<T> type, T value) {
        if (this == EMPTY) {
            return null;
        }
        T previous = get(type);
        if (value == null) {
            return remove(type);
        }
        if (Objects.equals(value, getItem().components().get(type))) {
            patch.remove(type);
        } else {
            patch.put(type, Optional.of(value));
        }
        return previous;
    }

    public <T> T update(DataComponentType<T> type, T defaultValue, UnaryOperator<T> updater) {
        return set(type, updater.apply(getOrDefault(type, defaultValue)));
    }

    public <T> T remove(DataComponentType<? extends T> type) {
        if (this == EMPTY) {
            return null;
        }
        T previous = get(type);
        if (getItem().components().has(type)) {
            patch.put(type, Optional.empty());
        } else {
            patch.remove(type);
        }
        return previous;
    }

    public void applyComponents(DataComponentPatch other) {
        for (Map.Entry<DataComponentType<?>, Optional<?>> e : other.entrySet()) {
            if (e.getValue().isPresent()) {
                setUnchecked(e.getKey(), e.getValue().get());
            } else {
                remove(e.getKey());
            }
        }
    }

    @SuppressWarnings("unchecked")
    private <T> void setUnchecked(DataComponentType<T> type, Object value) {
        set(type, (T) value);
    }

    public DataComponentPatch getComponentsPatch() {
        DataComponentPatch.Builder builder = DataComponentPatch.builder();
        for (Map.Entry<DataComponentType<?>, Optional<?>> e : patch.entrySet()) {
            putPatch(builder, e.getKey(), e.getValue());
        }
        return builder.build();
    }

    @SuppressWarnings("unchecked")
    private static <T> void putPatch(DataComponentPatch.Builder builder, DataComponentType<T> type, Optional<?> value) {
        if (value.isPresent()) {
            builder.set(type, (T) value.get());
        } else {
            builder.remove(type);
        }
    }

    public DataComponentMap getComponents() {
        ItemStack self = this;
        return new DataComponentMap() {
            @Override
            public <T> T get(DataComponentType<? extends T> type) {
                return self.get(type);
            }

            @Override
            public Set<DataComponentType<?>> keySet() {
                Set<DataComponentType<?>> keys = new java.util.LinkedHashSet<>(self.isEmpty() ? Set.of() : self.getItem().components().keySet());
                for (Map.Entry<DataComponentType<?>, Optional<?>> e : self.patch.entrySet()) {
                    if (e.getValue().isPresent()) {
                        keys.add(e.getKey());
                    } else {
                        keys.remove(e.getKey());
                    }
                }
                return Collections.unmodifiableSet(keys);
            }
        };
    }

    public boolean isEnchanted() {
        ItemEnchantments enchantments = get(DataComponents.ENCHANTMENTS);
        return enchantments != null && !enchantments.isEmpty();
    }

    public ItemEnchantments getEnchantments() {
        return getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
    }

    public Component getHoverName() {
        Component custom = get(DataComponents.CUSTOM_NAME);
        return custom != null ? custom : getItem().getName(this);
    }

    public String getDescriptionId() {
        return getItem().getDescriptionId();
    }

    public static boolean isSameItem(ItemStack a, ItemStack b) {
        return a.getItem() == b.getItem();
    }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        if (a.getItem() != b.getItem()) {
            return false;
        }
        if (a.isEmpty() && b.isEmpty()) {
            return true;
        }
        return a.patch.equals(b.patch);
    }

    public static boolean matches(ItemStack a, ItemStack b) {
        if (a == b) {
            return true;
        }
        return a.getCount() == b.getCount() && isSameItemSameComponents(a, b);
    }

    public static boolean listMatches(List<ItemStack> a, List<ItemStack> b) {
        if (a.size() != b.size()) {
            return false;
        }
        for (int i = 0; i < a.size(); i++) {
            if (!matches(a.get(i), b.get(i))) {
                return false;
            }
        }
        return true;
    }

    public static int hashItemAndComponents(ItemStack stack) {
        return stack.isEmpty() ? 0 : 31 * stack.getItem().hashCode() + stack.patch.hashCode();
    }

    @Override
    public String toString() {
        return getCount() + " " + getItem() + (patch.isEmpty() ? "" : " " + patch);
    }

    // ---- JSON: {"id": "ns:path", "count": n, "components": {"ns:type": value, "!ns:type": {}}} ----

    private static ItemStack decodeJson(JsonElement json) {
        Identifier id;
        int count = 1;
        JsonObject components = null;
        if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isString()) {
            id = Identifier.parse(json.getAsString());
        } else if (json.isJsonObject()) {
            JsonObject o = json.getAsJsonObject();
            if (!o.has("id")) {
                throw new IllegalArgumentException("No key id in " + o);
            }
            id = Identifier.parse(o.get("id").getAsString());
            if (o.has("count")) {
                count = o.get("count").getAsInt();
            }
            if (o.has("components")) {
                components = o.getAsJsonObject("components");
            }
        } else {
            throw new IllegalArgumentException("Not an item stack: " + json);
        }
        if (!BuiltInRegistries.ITEM.containsKey(id)) {
            throw new IllegalArgumentException("Unknown item: " + id);
        }
        Item item = BuiltInRegistries.ITEM.getValue(id);
        if (item == Items.AIR || count <= 0) {
            return EMPTY;
        }
        ItemStack stack = new ItemStack(item, count);
        if (components != null) {
            for (Map.Entry<String, JsonElement> e : components.entrySet()) {
                boolean removed = e.getKey().startsWith("!");
                DataComponentType<?> type = componentType(removed ? e.getKey().substring(1) : e.getKey());
                if (removed) {
                    stack.remove(type);
                } else {
                    stack.setUnchecked(type, type.codecOrThrow().decode(e.getValue()));
                }
            }
        }
        return stack;
    }

    private static DataComponentType<?> componentType(String name) {
        Identifier id = Identifier.parse(name);
        DataComponentType<?> type = BuiltInRegistries.DATA_COMPONENT_TYPE.getValue(id);
        if (type == null) {
            throw new IllegalArgumentException("Unknown component type: " + id);
        }
        return type;
    }

    private static JsonElement encodeJson(ItemStack stack) {
        JsonObject o = new JsonObject();
        o.addProperty("id", BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
        o.addProperty("count", stack.getCount());
        JsonObject components = new JsonObject();
        for (Map.Entry<DataComponentType<?>, Optional<?>> e : stack.patch.entrySet()) {
            DataComponentType<?> type = e.getKey();
            if (type.isTransient()) {
                continue;
            }
            String name = BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type).toString();
            if (e.getValue().isPresent()) {
                components.add(name, encodeUnchecked(type, e.getValue().get()));
            } else {
                components.add("!" + name, new JsonObject());
            }
        }
        if (components.size() > 0) {
            o.add("components", components);
        }
        return o;
    }

    @SuppressWarnings("unchecked")
    private static <T> JsonElement encodeUnchecked(DataComponentType<T> type, Object value) {
        return type.codecOrThrow().encode((T) value);
    }

    // ---- NBT: the JSON form as tags; custom data keeps its own compound ----

    public Tag save(HolderLookup.Provider registries) {
        if (isEmpty()) {
            throw new IllegalStateException("Cannot encode empty ItemStack");
        }
        return CustomData.jsonToTag(encodeJson(this));
    }

    public Tag save(HolderLookup.Provider registries, Tag into) {
        Tag saved = save(registries);
        if (into instanceof CompoundTag target && saved instanceof CompoundTag source) {
            return target.merge(source);
        }
        return saved;
    }

    public Tag saveOptional(HolderLookup.Provider registries) {
        return isEmpty() ? new CompoundTag() : save(registries);
    }

    public static Optional<ItemStack> parse(HolderLookup.Provider registries, Tag tag) {
        try {
            return Optional.of(decodeJson(CustomData.tagToJson(tag)));
        } catch (RuntimeException e) {
            return Optional.empty();
        }
    }

    public static ItemStack parseOptional(HolderLookup.Provider registries, CompoundTag tag) {
        if (tag == null || tag.isEmpty()) {
            return EMPTY;
        }
        return parse(registries, tag).orElse(EMPTY);
    }

    // ---- network: count, id, then the patch ----

    private static void writeStack(RegistryFriendlyByteBuf buf, ItemStack stack) {
        if (stack.isEmpty()) {
            buf.writeVarInt(0);
            return;
        }
        buf.writeVarInt(stack.getCount());
        buf.writeUtf(BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
        List<Map.Entry<DataComponentType<?>, Optional<?>>> entries = new ArrayList<>();
        for (Map.Entry<DataComponentType<?>, Optional<?>> e : stack.patch.entrySet()) {
            if (e.getKey().streamCodec() != null || !e.getKey().isTransient()) {
                entries.add(e);
            }
        }
        buf.writeVarInt(entries.size());
        for (Map.Entry<DataComponentType<?>, Optional<?>> e : entries) {
            buf.writeUtf(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(e.getKey()).toString());
            buf.writeBoolean(e.getValue().isPresent());
            if (e.getValue().isPresent()) {
                writeComponent(buf, e.getKey(), e.getValue().get());
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> void writeComponent(RegistryFriendlyByteBuf buf, DataComponentType<T> type, Object value) {
        StreamCodec<? super RegistryFriendlyByteBuf, T> codec = type.streamCodec();
        if (codec != null) {
            codec.encode(buf, (T) value);
        } else {
            buf.writeUtf(type.codecOrThrow().encode((T) value).toString());
        }
    }

    private static ItemStack readStack(RegistryFriendlyByteBuf buf) {
        int count = buf.readVarInt();
        if (count <= 0) {
            return EMPTY;
        }
        Item item = BuiltInRegistries.ITEM.getValue(Identifier.parse(buf.readUtf()));
        ItemStack stack = new ItemStack(item, count);
        int size = buf.readVarInt();
        for (int i = 0; i < size; i++) {
            DataComponentType<?> type = componentType(buf.readUtf());
            if (buf.readBoolean()) {
                stack.setUnchecked(type, readComponent(buf, type));
            } else {
                stack.remove(type);
            }
        }
        return stack;
    }

    private static <T> T readComponent(RegistryFriendlyByteBuf buf, DataComponentType<T> type) {
        StreamCodec<? super RegistryFriendlyByteBuf, T> codec = type.streamCodec();
        if (codec != null) {
            return codec.decode(buf);
        }
        return type.codecOrThrow().decode(JsonParser.parseString(buf.readUtf()));
    }
}
