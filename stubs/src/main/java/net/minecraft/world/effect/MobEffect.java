// Stand-in for Minecraft's MobEffect (an effect kind; category and colour are not modelled).
package net.minecraft.world.effect;

public class MobEffect {
    public MobEffect(MobEffectCategory category, int color) {
    }
}
