// Stand-in for Minecraft's ItemCooldowns (per-item cooldowns counted in ticks; plain, for running the mod here).
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, Cooldown> cooldowns = new HashMap<>();
    private int tickCount;

    public boolean isOnCooldown(ItemStack stack) {
        return getCooldownPercent(stack, 0.0F) > 0.0F;
    }

    public float getCooldownPercent(ItemStack stack, float partialTick) {
        Cooldown cooldown = cooldowns.get(stack.getItem());
        if (cooldown == null) {
            return 0.0F;
        }
        float total = cooldown.endTime - cooldown.startTime;
        float remaining = cooldown.endTime - (tickCount + partialTick);
        return Math.clamp(remaining / total, 0.0F, 1.0F);
    }

    public void addCooldown(ItemStack stack, int ticks) {
        cooldowns.put(stack.getItem(), new Cooldown(tickCount, tickCount + ticks));
    }

    public void removeCooldown(ItemStack stack) {
        cooldowns.remove(stack.getItem());
    }

    public void tick() {
        tickCount++;
        Iterator<Cooldown> it = cooldowns.values().iterator();
        while (it.hasNext()) {
            if (it.next().endTime <= tickCount) {
                it.remove();
            }
        }
    }

    private record Cooldown(int startTime, int endTime) {
    }
}
