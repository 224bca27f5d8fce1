// Stand-in for Minecraft's DataComponentType (a component key; without a codec it is not saved).
package net.minecraft.core.component;

import com.mojang.serialization.Codec;

public final class DataComponentType<T> {
    private final Codec<T> codec;

    DataComponentType(Codec<T> codec) { this.codec = codec; }
    public Codec<T> codec() { return codec; }
}
