// Stand-in for Minecraft's ResolvableFloat (a float that may depend on a loot context; fuel speed uses the constant form).
package net.minecraft.world.level.storage.loot.providers.number.floats;

import com.mojang.serialization.Codec;
import net.minecraft.world.level.storage.loot.LootContext;

public interface ResolvableFloat {
    Codec<ResolvableFloat> CODEC = Codec.FLOAT.xmap(Constant::new, r -> r.resolve(null));

    float resolve(LootContext context);

    record Constant(float value) implements ResolvableFloat {
        @Override
        public float resolve(LootContext context) {
            return value;
        }
    }
}
