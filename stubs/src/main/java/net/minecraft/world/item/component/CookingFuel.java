// Stand-in for Minecraft's CookingFuel component (how long and how fast an item burns; plain, for running the mod here).
package net.minecraft.world.item.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.world.level.storage.loot.providers.number.floats.ResolvableFloat;
import net.minecraft.world.level.storage.loot.providers.number.ints.ResolvableInt;

public record CookingFuel(ResolvableInt burnTime, ResolvableFloat speedMultiplier) {
    public static final Codec<CookingFuel> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            ResolvableInt.CODEC.fieldOf("burn_time").forGetter(CookingFuel::burnTime),
            ResolvableFloat.CODEC.optionalFieldOf("speed_multiplier", new ResolvableFloat.Constant(1.0F)).forGetter(CookingFuel::speedMultiplier)
    ).apply(instance, CookingFuel::new));
}
