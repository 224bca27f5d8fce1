// Stand-in for Minecraft's ResolvableInt (an int that may depend on a loot context; fuel burn times use the constant form).
package net.minecraft.world.level.storage.loot.providers.number.ints;

import com.mojang.serialization.Codec;
import net.minecraft.world.level.storage.loot.LootContext;

public interface ResolvableInt {
    Codec<ResolvableInt> CODEC = Codec.INT.xmap(Constant::new, r -> r.resolve(null));

    int resolve(LootContext context);

    record Constant(int value) implements ResolvableInt {
        @Override
        public int resolve(LootContext context) {
            return value;
        }
    }
}
