// Stand-in for Minecraft's ResolvableFloat (only its constant form, for fuel speed multipliers).
package net.minecraft.world.level.storage.loot.providers.number.floats;

import com.mojang.serialization.Codec;

public interface ResolvableFloat {
    Codec<ResolvableFloat> CODEC = Codec.FLOAT.xmap(Constant::new, value -> ((Constant) value).value());

    record Constant(float value) implements ResolvableFloat {
    }
}
