// Stand-in helper (no Minecraft counterpart; plays the part of NbtOps for the JSON codecs here): converts codec JSON to NBT and back.
package net.minecraft.world.level.storage;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import net.minecraft.nbt.ByteTag;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.LongTag;
import net.minecraft.nbt.NumericTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;

public final class TagJson {
    public static Tag toTag(JsonElement json) {
        if (json instanceof JsonObject object) {
            CompoundTag tag = new CompoundTag();
            object.entrySet().forEach(entry -> tag.put(entry.getKey(), toTag(entry.getValue())));
            return tag;
        }
        if (json instanceof JsonArray array) {
            ListTag list = new ListTag();
            array.forEach(element -> list.add(toTag(element)));
            return list;
        }
        JsonPrimitive primitive = json.getAsJsonPrimitive();
        if (!primitive.isNumber()) {
            return primitive.isBoolean() ? ByteTag.valueOf(primitive.getAsBoolean()) : StringTag.valueOf(primitive.getAsString());
        }
        Number n = primitive.getAsNumber();
        double d = n.doubleValue();
        // The numeric tag type comes from the value alone: 2.0 gives IntTag 2, 5000000000 gives
        // LongTag, and 2.5 gives DoubleTag, so a float field is stored as an int tag.
        return d == n.intValue() ? IntTag.valueOf(n.intValue()) : d == n.longValue() ? LongTag.valueOf(n.longValue()) : DoubleTag.valueOf(d);
    }
    public static JsonElement toJson(Tag tag) {
        if (tag instanceof CompoundTag compound) {
            JsonObject object = new JsonObject();
            compound.keySet().forEach(key -> object.add(key, toJson(compound.get(key))));
            return object;
        }
        if (tag instanceof ListTag list) {
            JsonArray array = new JsonArray();
            list.forEach(element -> array.add(toJson(element)));
            return array;
        }
        if (tag instanceof StringTag string) {
            return new JsonPrimitive(string.value());
        }
        // Byte tags only come from booleans here.
        return tag instanceof ByteTag b ? new JsonPrimitive(b.value() != 0) : new JsonPrimitive(((NumericTag) tag).box());
    }
}
