// Stand-in for Minecraft's BinomialDistributionGenerator number provider (n trials with chance p).
package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.world.level.storage.loot.LootContext;

public record BinomialDistributionGenerator(NumberProvider n, NumberProvider p) implements NumberProvider {
    @Override
    public int getInt(LootContext context) {
        int trials = n.getInt(context);
        float chance = p.getFloat(context);
        int hits = 0;
        for (int i = 0; i < trials; i++) {
            if (context.getRandom().nextFloat() < chance) {
                hits++;
            }
        }
        return hits;
    }

    @Override
    public float getFloat(LootContext context) {
        return getInt(context);
    }
}
