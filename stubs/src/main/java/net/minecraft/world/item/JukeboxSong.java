// Stand-in for Minecraft's JukeboxSong (a data-driven record song; plain, for running the mod here).
package net.minecraft.world.item;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

public record JukeboxSong(Holder<SoundEvent> soundEvent, Component description, float lengthInSeconds, int comparatorOutput) {
    public static final Codec<JukeboxSong> DIRECT_CODEC = Codec.of(JukeboxSong::decode, JukeboxSong::encode);

    public int lengthInTicks() {
        return (int) (lengthInSeconds * 20.0F);
    }

    private static JukeboxSong decode(JsonElement json) {
        if (!json.isJsonObject()) {
            throw new IllegalArgumentException("Not a jukebox song: " + json);
        }
        JsonObject o = json.getAsJsonObject();
        JsonElement sound = o.get("sound_event");
        if (sound == null) {
            throw new IllegalArgumentException("No key sound_event in " + o);
        }
        Identifier soundId = Identifier.parse(sound.isJsonObject() ? sound.getAsJsonObject().get("sound_id").getAsString() : sound.getAsString());
        Holder<SoundEvent> holder = BuiltInRegistries.SOUND_EVENT.get(soundId)
                .<Holder<SoundEvent>>map(h -> h)
                .orElseGet(() -> Holder.direct(SoundEvent.createVariableRangeEvent(soundId)));
        Component description = componentFromJson(o.get("description"));
        float length = o.has("length_in_seconds") ? o.get("length_in_seconds").getAsFloat() : 0.0F;
        int comparator = o.has("comparator_output") ? o.get("comparator_output").getAsInt() : 0;
        return new JukeboxSong(holder, description, length, comparator);
    }

    private static JsonElement encode(JukeboxSong song) {
        JsonObject o = new JsonObject();
        o.addProperty("sound_event", song.soundEvent.getRegisteredName());
        o.add("description", componentToJson(song.description));
        o.addProperty("length_in_seconds", song.lengthInSeconds);
        o.addProperty("comparator_output", song.comparatorOutput);
        return o;
    }

    static Component componentFromJson(JsonElement json) {
        if (json == null) {
            return Component.empty();
        }
        if (json.isJsonPrimitive()) {
            return Component.literal(json.getAsString());
        }
        JsonObject o = json.getAsJsonObject();
        if (o.has("translate")) {
            return Component.translatable(o.get("translate").getAsString());
        }
        return Component.literal(o.has("text") ? o.get("text").getAsString() : "");
    }

    static JsonElement componentToJson(Component component) {
        return new com.google.gson.JsonPrimitive(component.getString());
    }
}
