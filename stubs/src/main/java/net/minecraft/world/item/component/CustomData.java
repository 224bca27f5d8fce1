// Stand-in for Minecraft's CustomData (an item's free-form NBT component; plain, for running the mod here).
package net.minecraft.world.item.component;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;
import net.minecraft.nbt.ByteTag;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.LongTag;
import net.minecraft.nbt.NumericTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;

import java.util.Map;
import java.util.function.Consumer;

public final class CustomData {
    public static final CustomData EMPTY = new CustomData(new CompoundTag());
    public static final Codec<CustomData> CODEC = Codec.of(
            json -> {
                if (!json.isJsonObject()) {
                    throw new IllegalArgumentException("Not a compound: " + json);
                }
                return of((CompoundTag) jsonToTag(json));
            },
            data -> tagToJson(data.tag));

    private final CompoundTag tag;

    private CustomData(CompoundTag tag) {
        this.tag = tag;
    }

    public static CustomData of(CompoundTag tag) {
        return new CustomData(tag.copy());
    }

    public CompoundTag copyTag() {
        return tag.copy();
    }

    public boolean contains(String key) {
        return tag.contains(key);
    }

    public boolean isEmpty() {
        return tag.isEmpty();
    }

    public CustomData update(Consumer<CompoundTag> updater) {
        CompoundTag copy = tag.copy();
        updater.accept(copy);
        return new CustomData(copy);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CustomData other && tag.equals(other.tag);
    }

    @Override
    public int hashCode() {
        return tag.hashCode();
    }

    @Override
    public String toString() {
        return tag.toString();
    }

    public static JsonElement tagToJson(Tag tag) {
        if (tag instanceof CompoundTag compound) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, Tag> e : compound.entrySet()) {
                o.add(e.getKey(), tagToJson(e.getValue()));
            }
            return o;
        }
        if (tag instanceof ListTag list) {
            JsonArray a = new JsonArray();
            for (Tag t : list) {
                a.add(tagToJson(t));
            }
            return a;
        }
        if (tag instanceof StringTag s) {
            return new JsonPrimitive(s.value());
        }
        if (tag instanceof NumericTag n) {
            return new JsonPrimitive(n.box());
        }
        throw new IllegalArgumentException("Cannot convert tag to JSON: " + tag);
    }

    public static Tag jsonToTag(JsonElement json) {
        if (json.isJsonObject()) {
            CompoundTag c = new CompoundTag();
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                c.put(e.getKey(), jsonToTag(e.getValue()));
            }
            return c;
        }
        if (json.isJsonArray()) {
            ListTag l = new ListTag();
            for (JsonElement e : json.getAsJsonArray()) {
                l.add(jsonToTag(e));
            }
            return l;
        }
        if (json.isJsonPrimitive()) {
            JsonPrimitive p = json.getAsJsonPrimitive();
            if (p.isBoolean()) {
                return ByteTag.valueOf(p.getAsBoolean() ? (byte) 1 : (byte) 0);
            }
            if (p.isString()) {
                return StringTag.valueOf(p.getAsString());
            }
            Number n = p.getAsNumber();
            if (n instanceof Integer || n instanceof Short || n instanceof Byte) {
                return IntTag.valueOf(n.intValue());
            }
            if (n instanceof Long) {
                return LongTag.valueOf(n.longValue());
            }
            if (n instanceof Float) {
                return FloatTag.valueOf(n.floatValue());
            }
            if (n instanceof Double) {
                return DoubleTag.valueOf(n.doubleValue());
            }
            double d = n.doubleValue();
            if (d == Math.rint(d) && !p.getAsString().contains(".") && !p.getAsString().contains("e") && !p.getAsString().contains("E")) {
                long l = n.longValue();
                return l == (int) l ? IntTag.valueOf((int) l) : LongTag.valueOf(l);
            }
            return DoubleTag.valueOf(d);
        }
        throw new IllegalArgumentException("Cannot convert JSON to tag: " + json);
    }
}
