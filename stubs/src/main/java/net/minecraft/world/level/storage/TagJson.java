// Stand-in helper (no Minecraft counterpart; plays the part of NbtOps for the JSON codecs here): converts codec JSON to NBT and back.
package net.minecraft.world.level.storage;

import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import net.minecraft.nbt.ByteArrayTag;
import net.minecraft.nbt.ByteTag;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.IntArrayTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.LongArrayTag;
import net.minecraft.nbt.LongTag;
import net.minecraft.nbt.NumericTag;
import net.minecraft.nbt.ShortTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;

public final class TagJson {
    private TagJson() {
    }

    public static Tag toTag(JsonElement json) {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        if (json.isJsonObject()) {
            CompoundTag tag = new CompoundTag();
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                Tag value = toTag(entry.getValue());
                if (value != null) {
                    tag.put(entry.getKey(), value);
                }
            }
            return tag;
        }
        if (json.isJsonArray()) {
            ListTag list = new ListTag();
            for (JsonElement element : json.getAsJsonArray()) {
                Tag value = toTag(element);
                if (value != null) {
                    list.add(value);
                }
            }
            return list;
        }
        JsonPrimitive primitive = json.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return ByteTag.valueOf(primitive.getAsBoolean());
        }
        if (primitive.isString()) {
            return StringTag.valueOf(primitive.getAsString());
        }
        Number number = primitive.getAsNumber();
        if (number instanceof Integer i) {
            return IntTag.valueOf(i);
        }
        if (number instanceof Long l) {
            return LongTag.valueOf(l);
        }
        if (number instanceof Float f) {
            return FloatTag.valueOf(f);
        }
        if (number instanceof Double d) {
            return DoubleTag.valueOf(d);
        }
        if (number instanceof Short s) {
            return ShortTag.valueOf(s);
        }
        if (number instanceof Byte b) {
            return ByteTag.valueOf(b);
        }
        String text = number.toString();
        if (text.contains(".") || text.contains("e") || text.contains("E")) {
            return DoubleTag.valueOf(number.doubleValue());
        }
        long value = number.longValue();
        return value == (int) value ? IntTag.valueOf((int) value) : LongTag.valueOf(value);
    }

    public static JsonElement toJson(Tag tag) {
        if (tag == null) {
            return JsonNull.INSTANCE;
        }
        if (tag instanceof CompoundTag compound) {
            JsonObject object = new JsonObject();
            for (String key : compound.keySet()) {
                object.add(key, toJson(compound.get(key)));
            }
            return object;
        }
        if (tag instanceof ListTag list) {
            JsonArray array = new JsonArray();
            for (Tag element : list) {
                array.add(toJson(element));
            }
            return array;
        }
        if (tag instanceof StringTag string) {
            return new JsonPrimitive(string.value());
        }
        if (tag instanceof ByteTag b && (b.value() == 0 || b.value() == 1)) {
            return new JsonPrimitive(b.value() == 1);
        }
        if (tag instanceof NumericTag numeric) {
            return new JsonPrimitive(numeric.box());
        }
        JsonArray array = new JsonArray();
        if (tag instanceof IntArrayTag ints) {
            for (int v : ints.getAsIntArray()) {
                array.add(v);
            }
        } else if (tag instanceof LongArrayTag longs) {
            for (long v : longs.getAsLongArray()) {
                array.add(v);
            }
        } else if (tag instanceof ByteArrayTag bytes) {
            for (byte v : bytes.getAsByteArray()) {
                array.add(v);
            }
        }
        return array;
    }
}
