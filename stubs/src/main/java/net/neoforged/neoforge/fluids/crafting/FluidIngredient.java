// Stand-in for NeoForge's FluidIngredient (a test on fluid stacks, read from recipe JSON).
package net.neoforged.neoforge.fluids.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.common.NeoForgeMod;
import net.neoforged.neoforge.fluids.FluidStack;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public final class FluidIngredient implements Predicate<FluidStack> {
    /** Reads "minecraft:water", a list of such ids, or {"fluid": "minecraft:water"}. */
    public static final Codec<FluidIngredient> CODEC = Codec.of(FluidIngredient::decode, FluidIngredient::encode);

    private final List<Fluid> fluids;

    private FluidIngredient(List<Fluid> fluids) {
        this.fluids = List.copyOf(fluids);
    }

    public static FluidIngredient of(Fluid... fluids) {
        return new FluidIngredient(List.of(fluids));
    }

    public static FluidIngredient of(FluidStack... stacks) {
        List<Fluid> list = new ArrayList<>();
        for (FluidStack stack : stacks) {
            list.add(stack.getFluid());
        }
        return new FluidIngredient(list);
    }

    @Override
    public boolean test(FluidStack stack) {
        return !stack.isEmpty() && fluids.contains(stack.getFluid());
    }

    public List<Fluid> fluids() {
        return fluids;
    }

    public List<FluidStack> getStacks() {
        return fluids.stream().map(f -> new FluidStack(f, 1000)).toList();
    }

    public boolean isEmpty() {
        return fluids.isEmpty();
    }

    private static FluidIngredient decode(JsonElement json) {
        NeoForgeMod.init();
        List<Fluid> list = new ArrayList<>();
        if (json.isJsonArray()) {
            for (JsonElement e : json.getAsJsonArray()) {
                list.add(fluid(e));
            }
        } else if (json.isJsonObject() && json.getAsJsonObject().has("fluid")) {
            list.add(fluid(json.getAsJsonObject().get("fluid")));
        } else {
            list.add(fluid(json));
        }
        return new FluidIngredient(list);
    }

    private static Fluid fluid(JsonElement e) {
        Identifier id = Identifier.parse(Codec.STRING.decode(e));
        Fluid fluid = BuiltInRegistries.FLUID.getValue(id);
        if (!BuiltInRegistries.FLUID.containsKey(id) || fluid == Fluids.EMPTY) {
            throw new IllegalArgumentException("Unknown fluid: " + id);
        }
        return fluid;
    }

    private static JsonElement encode(FluidIngredient ingredient) {
        if (ingredient.fluids.size() == 1) {
            return new JsonPrimitive(BuiltInRegistries.FLUID.getKey(ingredient.fluids.get(0)).toString());
        }
        JsonArray array = new JsonArray();
        ingredient.fluids.forEach(f -> array.add(BuiltInRegistries.FLUID.getKey(f).toString()));
        return array;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FluidIngredient other && fluids.equals(other.fluids);
    }

    @Override
    public int hashCode() {
        return fluids.hashCode();
    }

    @Override
    public String toString() {
        return "FluidIngredient" + fluids.stream().map(f -> BuiltInRegistries.FLUID.getKey(f).toString()).toList();
    }
}
