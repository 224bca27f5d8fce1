/*
 * Registers the freezer recipe type and serializer and defines the codec that turns a recipe's
 * JSON into a FreezerRecipe and back. On decoding, freezerRecipe pads the ingredient list to four
 * slots and joins fluid and fluid_amount into one FluidStack. On encoding, the getters split that
 * stack again and filledIngredients trims the padding. register must run on the mod event bus
 * before either holder can be read.
 */
package com.ixvavan.kaleidoscope_world_liquor.init;

import com.ixvavan.kaleidoscope_world_liquor.KaleidoscopeWorldLiquor;
import com.ixvavan.kaleidoscope_world_liquor.crafting.FreezerRecipe;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * 冷冻机配方的类型与序列化器。JSON 键与 compat/kubejs/recipe/FreezerRecipeSchema 一致：
 * ingredients（最多 4 个，缺的槽位为空）、result、fluid、fluid_amount (1000)、craft_time (200)、
 * texture ("minecraft:block/snow")、carrier（可选，默认为空）。
 */
public final class ModRecipes {
    private static final DeferredRegister<RecipeType<?>> RECIPE_TYPES =
            DeferredRegister.create(Registries.RECIPE_TYPE, KaleidoscopeWorldLiquor.MODID);
    private static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS =
            DeferredRegister.create(Registries.RECIPE_SERIALIZER, KaleidoscopeWorldLiquor.MODID);

    private static final int SLOTS = 4;
    private static final Identifier DEFAULT_TEXTURE = Identifier.withDefaultNamespace("block/snow");

    /**
     * optionalFieldOf fills in the default when a key is absent, and on encoding it leaves the key
     * out when the value equals that default, so a recipe with craft_time 200 is written without
     * craft_time.
     */
    private static final MapCodec<FreezerRecipe> FREEZER_CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Ingredient.CODEC.listOf().fieldOf("ingredients").forGetter(ModRecipes::filledIngredients),
            ItemStack.CODEC.fieldOf("result").forGetter(FreezerRecipe::getResultItem),
            BuiltInRegistries.FLUID.byNameCodec().fieldOf("fluid").forGetter(recipe -> recipe.getInputFluid().getFluid()),
            Codec.INT.optionalFieldOf("fluid_amount", 1000).forGetter(recipe -> recipe.getInputFluid().getAmount()),
            Codec.INT.optionalFieldOf("craft_time", 200).forGetter(FreezerRecipe::getCraftTime),
            Identifier.CODEC.optionalFieldOf("texture", DEFAULT_TEXTURE).forGetter(FreezerRecipe::getResultTexture),
            Ingredient.CODEC.optionalFieldOf("carrier", Ingredient.EMPTY).forGetter(FreezerRecipe::getExtractIngredient)
    ).apply(instance, ModRecipes::freezerRecipe));

    public static final DeferredHolder<RecipeType<?>, RecipeType<FreezerRecipe>> FREEZER_TYPE =
            RECIPE_TYPES.register("freezer", () -> RecipeType.simple(KaleidoscopeWorldLiquor.modLoc("freezer")));

    /**
     * The network codec is built from the same MapCodec with registry access, so clients decode a
     * recipe with the same fields and defaults as the JSON loader.
     */
    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<FreezerRecipe>> FREEZER_SERIALIZER =
            RECIPE_SERIALIZERS.register("freezer", () -> new RecipeSerializer<>(
                    FREEZER_CODEC, ByteBufCodecs.fromCodecWithRegistries(FREEZER_CODEC.codec())));

    private ModRecipes() {
    }

    /**
     * The type register and the serializer register are attached to the bus in this one call.
     */
    public static void register(IEventBus bus) {
        RECIPE_TYPES.register(bus);
        RECIPE_SERIALIZERS.register(bus);
    }

    /**
     * Ingredients fill slots from index 0, so [ice, sugar] becomes [ice, sugar, EMPTY, EMPTY]. The
     * list has the fixed size SLOTS, so a JSON list of five entries makes set throw at index 4.
     */
    private static FreezerRecipe freezerRecipe(List<Ingredient> ingredients, ItemStack result, Fluid fluid,
                                               int fluidAmount, int craftTime, Identifier texture, Ingredient carrier) {
        // 不足 4 个时，其余槽位为空原料（只匹配空槽）
        NonNullList<Ingredient> slots = NonNullList.withSize(SLOTS, Ingredient.EMPTY);
        for (int i = 0; i < ingredients.size(); i++) {
            slots.set(i, ingredients.get(i));
        }
        return new FreezerRecipe(new FluidStack(fluid, fluidAmount), slots, result, craftTime, texture, carrier);
    }

    private static List<Ingredient> filledIngredients(FreezerRecipe recipe) {
        // Trailing empty slots are left out again, so a decoded recipe encodes to the same list.
        List<Ingredient> list = new ArrayList<>(recipe.getIngredients());
        // Only trailing empties are removed, and an empty slot between filled ones stays: [a,
        // EMPTY, b, EMPTY] encodes as [a, EMPTY, b], so the slot positions survive a round trip.
        while (!list.isEmpty() && list.get(list.size() - 1).isEmpty()) {
            list.remove(list.size() - 1);
        }
        return list;
    }
}
