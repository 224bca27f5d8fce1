// Stand-in for Minecraft's ValueInput (plain, for running the mod here).
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;
import java.util.Optional;

public interface ValueInput {
    <T> Optional<T> read(String key, Codec<T> codec);
    Optional<ValueInput> child(String key);
    int getIntOr(String key, int defaultValue);
    Optional<String> getString(String key);
    String getStringOr(String key, String defaultValue);
}
