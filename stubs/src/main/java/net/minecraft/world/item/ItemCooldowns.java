// Stand-in for Minecraft's ItemCooldowns (per-item cooldowns counted in ticks).
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, Cooldown> cooldowns = new HashMap<>();
    private int tickCount;

    public float getCooldownPercent(ItemStack stack, float partialTick) {
        Cooldown cooldown = cooldowns.get(stack.getItem());
        return cooldown == null ? 0.0F : Math.clamp((cooldown.end - tickCount - partialTick) / (cooldown.end - cooldown.start), 0.0F, 1.0F);
    }

    /**
     * Keyed by item, unlike Minecraft, which keys by the stack's cooldown group.
     */
    public void addCooldown(ItemStack stack, int ticks) { cooldowns.put(stack.getItem(), new Cooldown(tickCount, tickCount + ticks)); }

    public void tick() {
        tickCount++;
        cooldowns.values().removeIf(cooldown -> cooldown.end <= tickCount);
    }

    private record Cooldown(int start, int end) {
    }
}
