/*
 * Replaces raw loot generation whenever a living entity in the loot context carries the LUCK
 * effect. The table is rolled once normally. Then, for each effect level up to five, a 25% chance
 * rolls the table again, and only items not already produced are kept. A thread-local depth flag
 * makes the nested rolls skip this hook, so rerolls are never boosted again. The merged list is
 * passed to the caller's consumer only after every roll has finished.
 */
package com.ixvavan.kaleidoscope_world_liquor.mixin;

import com.ixvavan.kaleidoscope_world_liquor.init.ModEffects;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 幸运：相关实体持有 LUCK 效果时，每级有一定几率再掷一次战利品表，
 * 只保留此前未出现过的物品。
 */
@Mixin(LootTable.class)
public class LootTableLuckMixin {

    /**
     * Kept per thread, so loot generated on different threads never sees another thread's flag.
     */
    @Unique
    private static final ThreadLocal<Integer> KWL_LUCK_DEPTH = ThreadLocal.withInitial(() -> 0);
    @Unique
    private static final float KWL_CHANCE_PER_LEVEL = 0.25F;
    @Unique
    private static final int KWL_MAX_LEVEL = 5;

    @Inject(method = "getRandomItemsRaw(Lnet/minecraft/world/level/storage/loot/LootContext;Ljava/util/function/Consumer;)V",
            at = @At("HEAD"),
            cancellable = true)
    private void kaleidoscopeWorldLiquor$applyLuck(LootContext context, Consumer<ItemStack> output, CallbackInfo ci) {
        // 重入保护：下方内部再次生成战利品时不再处理
        if (KWL_LUCK_DEPTH.get() > 0) {
            return;
        }

        LivingEntity holder = findLuckHolder(context);
        if (holder == null) {
            return;
        }

        MobEffectInstance effect = holder.getEffect(ModEffects.LUCK);
        if (effect == null) {
            return;
        }

        // Amplifier 0 gives level 1, which means one 25% attempt. Amplifier 7 gives 8, capped to
        // 5, which means five attempts and about 1.25 extra rolls on average.
        int level = Math.min(effect.getAmplifier() + 1, KWL_MAX_LEVEL);

        // Cancelling stops the normal generation from also running, so the caller receives only
        // the merged list built below.
        ci.cancel();

        LootTable table = (LootTable) (Object) this;
        ObjectArrayList<ItemStack> generatedLoot = new ObjectArrayList<>();

        // Reset in the finally block, so an exception from a roll cannot leave the flag set and
        // switch luck off for this thread.
        KWL_LUCK_DEPTH.set(1);
        try {
            table.getRandomItems(context, generatedLoot::add);

            // Duplicates are judged by item type only, ignoring count and components. The first
            // roll is not filtered, so repeats inside it all stay.
            Set<Item> seenItems = new HashSet<>();
            for (ItemStack stack : generatedLoot) {
                seenItems.add(stack.getItem());
            }

            for (int i = 0; i < level; i++) {
                if (context.getRandom().nextFloat() >= KWL_CHANCE_PER_LEVEL) {
                    continue;
                }

                table.getRandomItems(context, stack -> {
                    // HashSet.add returns false for an item already seen, so repeats and empty
                    // stacks from rerolls are dropped.
                    if (!stack.isEmpty() && seenItems.add(stack.getItem())) {
                        generatedLoot.add(stack);
                    }
                });
            }
        } finally {
            KWL_LUCK_DEPTH.set(0);
        }

        // Output is emitted after the flag is cleared, so consumers that generate more loot get
        // normal luck handling.
        for (ItemStack stack : generatedLoot) {
            output.accept(stack);
        }
    }

    @Unique
    private static LivingEntity findLuckHolder(LootContext context) {
        // Luck can come from several entities in the context. The first one in the candidates
        // order that has LUCK wins.
        Entity rawThis = context.getOptional(LootContextParams.THIS_ENTITY);
        LivingEntity thisEntity = asLiving(rawThis);
        // A fishing hook is not living, so the player who owns it stands in for it.
        if (thisEntity == null && rawThis instanceof FishingHook hook) {
            thisEntity = hook.getPlayerOwner();
        }

        LivingEntity lastDamagePlayer = asLiving(context.getOptional(LootContextParams.LAST_DAMAGE_PLAYER));
        LivingEntity attacker = asLiving(context.getOptional(LootContextParams.ATTACKING_ENTITY));
        LivingEntity directAttacker = asLiving(context.getOptional(LootContextParams.DIRECT_ATTACKING_ENTITY));

        // Priority order is last damaging player, attacker, direct attacker, then the context's
        // own entity or hook owner. Null entries are skipped.
        LivingEntity[] candidates = {lastDamagePlayer, attacker, directAttacker, thisEntity};
        for (LivingEntity candidate : candidates) {
            if (candidate != null && candidate.hasEffect(ModEffects.LUCK)) {
                return candidate;
            }
        }

        return null;
    }

    @Unique
    private static LivingEntity asLiving(Entity entity) {
        return entity instanceof LivingEntity living ? living : null;
    }
}
