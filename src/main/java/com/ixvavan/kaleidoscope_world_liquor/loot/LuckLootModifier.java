/*
 * Gives the mod's LUCK effect extra loot: if an entity linked to the drop has the effect, the
 * queried loot table may be rolled again once per luck level, each reroll happening with the
 * configured chance. findLuckHolder picks the entity, apply caps the level and resolves the table,
 * and one set of seen items, shared by all rerolls, ensures a reroll only adds items not already
 * dropped.
 */
package com.ixvavan.kaleidoscope_world_liquor.loot;

import com.ixvavan.kaleidoscope_world_liquor.init.ModEffects;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.Identifier;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;

public class LuckLootModifier implements IGlobalLootModifier {
    /** 每层「幸运」（amplifier+1）对应一次额外抽取的默认几率（25%）。 */
    public static final float CHANCE_PER_LEVEL = 0.25F;
    /** 可等效掉落次数：幸运等级上限五级 → 最多 5 次。 */
    private static final int MAX_LEVEL = 5;

    /**
     * An absent "chance" field decodes to the 0.25 default; encoding writes the stored value back
     * through the getter.
     */
    public static final MapCodec<LuckLootModifier> CODEC = RecordCodecBuilder.mapCodec(inst -> inst.group(
            Codec.FLOAT.optionalFieldOf("chance", CHANCE_PER_LEVEL)
                    .forGetter(m -> m.chance)
    ).apply(inst, LuckLootModifier::new));

    /**
     * Compared with nextFloat, which lies in [0, 1): 0 or below makes every reroll fail, 1 or
     * above makes every one succeed.
     */
    private final float chance;

    public LuckLootModifier(float chance) {
        this.chance = chance;
    }

    @Override
    public MapCodec<? extends IGlobalLootModifier> codec() {
        return CODEC;
    }

    @Override
    public ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        LivingEntity holder = findLuckHolder(context);
        if (holder == null) {
            return generatedLoot;
        }
        MobEffectInstance effect = holder.getEffect(ModEffects.LUCK);
        if (effect == null) {
            return generatedLoot;
        }

        // 把幸运等级当成「多抽几次战利品表」
        int level = Math.min(effect.getAmplifier() + 1, MAX_LEVEL);

        Identifier tableId = context.getQueriedLootTableId();
        Optional<LootTable> table = context.getResolver()
                .get(Registries.LOOT_TABLE, ResourceKey.create(Registries.LOOT_TABLE, tableId))
                .map(Holder::value);
        if (table.isEmpty()) {
            return generatedLoot;
        }

        // 物品去重：已掉落的物品不再重复累加
        Set<Item> seenItems = new HashSet<>();
        // Seeding the set with the original drop keeps rerolls from repeating any item already
        // present; matching is by Item alone, so counts and components don't matter.
        for (ItemStack stack : generatedLoot) {
            seenItems.add(stack.getItem());
        }

        for (int i = 0; i < level; i++) {
            // With chance 0.25 and level 3, three independent draws each run a full reroll about
            // one time in four.
            if (context.getRandom().nextFloat() >= this.chance) {
                continue;
            }

            table.get().getRandomItemsRaw(context, LootTable.createStackSplitter(context.getLevel(), stack -> {
                // A stack is kept only when non-empty and its item is new to the set, which also
                // blocks repeats between separate rerolls.
                if (!stack.isEmpty() && seenItems.add(stack.getItem())) {
                    generatedLoot.add(stack);
                }
            }));
        }

        return generatedLoot;
    }

    /** 在掉落上下文中找到拥有幸运效果的实体，来源为：最后伤害玩家 → 攻击者 → 直接攻击者 → 当前实体（钓鱼钩则取其主人）。 */
    private static LivingEntity findLuckHolder(LootContext context) {
        LivingEntity thisEntity = asLiving(context.getParamOrNull(LootContextParams.THIS_ENTITY));
        Entity rawThis = context.getParamOrNull(LootContextParams.THIS_ENTITY);
        if (thisEntity == null && rawThis instanceof FishingHook hook) {
            thisEntity = hook.getPlayerOwner();
        }

        LivingEntity lastDamagePlayer = context.getParamOrNull(LootContextParams.LAST_DAMAGE_PLAYER);
        LivingEntity attacker = asLiving(context.getParamOrNull(LootContextParams.ATTACKING_ENTITY));
        LivingEntity directAttacker = asLiving(context.getParamOrNull(LootContextParams.DIRECT_ATTACKING_ENTITY));

        // 优先取最后伤害玩家，其次攻击者、直接攻击者、当前实体/钓鱼钩主人
        LivingEntity[] candidates = new LivingEntity[]{
                lastDamagePlayer, attacker, directAttacker, thisEntity
        };
        for (LivingEntity candidate : candidates) {
            if (candidate != null && candidate.hasEffect(ModEffects.LUCK)) {
                return candidate;
            }
        }
        return null;
    }

    private static LivingEntity asLiving(Entity entity) {
        return entity instanceof LivingEntity living ? living : null;
    }
}
