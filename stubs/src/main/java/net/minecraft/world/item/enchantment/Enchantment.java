// Stand-in for Minecraft's Enchantment (a data-driven enchantment, reduced to its level cap).
package net.minecraft.world.item.enchantment;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public record Enchantment(int maxLevel) {
    public static final Codec<Enchantment> DIRECT_CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.INT.fieldOf("max_level").forGetter(Enchantment::maxLevel)
    ).apply(instance, Enchantment::new));
}
