// Stand-in for Minecraft's ResolvableInt (only its constant form, for fuel burn times).
package net.minecraft.world.level.storage.loot.providers.number.ints;

import com.mojang.serialization.Codec;

public interface ResolvableInt {
    Codec<ResolvableInt> CODEC = Codec.INT.xmap(Constant::new, value -> ((Constant) value).value());

    record Constant(int value) implements ResolvableInt {
    }
}
