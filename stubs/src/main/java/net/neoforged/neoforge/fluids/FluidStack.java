// Stand-in for NeoForge's FluidStack (a fluid and an amount in millibuckets).
package net.neoforged.neoforge.fluids;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.common.NeoForgeMod;

public final class FluidStack {
    public static final FluidStack EMPTY = new FluidStack((Fluid) null, 0);

    /** JSON form {"id": "minecraft:water", "amount": 1000}; a non-empty stack is required. */
    public static final Codec<FluidStack> CODEC = Codec.of(FluidStack::decode, FluidStack::encode);
    /** Like CODEC, but an empty object (or a missing id) reads as EMPTY. */
    public static final Codec<FluidStack> OPTIONAL_CODEC = Codec.of(
            json -> json.isJsonObject() && !json.getAsJsonObject().has("id") ? EMPTY : decodeOptional(json),
            stack -> stack.isEmpty() ? new JsonObject() : encode(stack));

    private final Fluid fluid;
    private int amount;

    public FluidStack(Fluid fluid, int amount) {
        this.fluid = fluid;
        this.amount = amount;
    }

    public FluidStack(Holder<Fluid> fluid, int amount) {
        this(fluid.value(), amount);
    }

    private static FluidStack decode(JsonElement json) {
        FluidStack stack = decodeOptional(json);
        if (stack.isEmpty()) {
            throw new IllegalArgumentException("FluidStack must not be empty: " + json);
        }
        return stack;
    }

    private static FluidStack decodeOptional(JsonElement json) {
        NeoForgeMod.init();
        if (!json.isJsonObject()) {
            throw new IllegalArgumentException("Not a fluid stack object: " + json);
        }
        JsonObject o = json.getAsJsonObject();
        if (!o.has("id")) {
            throw new IllegalArgumentException("No key id in " + o);
        }
        Identifier id = Identifier.parse(o.get("id").getAsString());
        if (!BuiltInRegistries.FLUID.containsKey(id)) {
            throw new IllegalArgumentException("Unknown fluid: " + id);
        }
        int amount = o.has("amount") ? Codec.INT.decode(o.get("amount")) : 1000;
        return new FluidStack(BuiltInRegistries.FLUID.getValue(id), amount);
    }

    private static JsonElement encode(FluidStack stack) {
        JsonObject o = new JsonObject();
        o.addProperty("id", BuiltInRegistries.FLUID.getKey(stack.getFluid()).toString());
        o.addProperty("amount", stack.getAmount());
        return o;
    }

    public static boolean isSameFluid(FluidStack first, FluidStack second) {
        return first.getFluid() == second.getFluid();
    }

    public static boolean isSameFluidSameComponents(FluidStack first, FluidStack second) {
        return isSameFluid(first, second);
    }

    public static boolean matches(FluidStack first, FluidStack second) {
        return first == second || (first.getAmount() == second.getAmount() && isSameFluidSameComponents(first, second));
    }

    public Fluid getFluid() {
        return isEmpty() ? Fluids.EMPTY : fluid;
    }

    public Holder<Fluid> getFluidHolder() {
        return BuiltInRegistries.FLUID.wrapAsHolder(getFluid());
    }

    public boolean is(Fluid other) {
        return getFluid() == other;
    }

    public boolean is(Holder<Fluid> holder) {
        return getFluid() == holder.value();
    }

    public int getAmount() {
        return isEmpty() ? 0 : amount;
    }

    public void setAmount(int amount) {
        if (this == EMPTY) {
            throw new IllegalStateException("Can't modify the empty stack.");
        }
        this.amount = amount;
    }

    public void grow(int amount) {
        setAmount(this.amount + amount);
    }

    public void shrink(int amount) {
        grow(-amount);
    }

    public boolean isEmpty() {
        return this == EMPTY || fluid == null || fluid == Fluids.EMPTY || amount <= 0;
    }

    public FluidStack copy() {
        return isEmpty() ? EMPTY : new FluidStack(fluid, amount);
    }

    public FluidStack copyWithAmount(int amount) {
        return isEmpty() ? EMPTY : new FluidStack(fluid, amount);
    }

    public FluidStack split(int amount) {
        int taken = Math.min(amount, getAmount());
        FluidStack part = copyWithAmount(taken);
        if (!isEmpty()) {
            shrink(taken);
        }
        return part;
    }

    @Override
    public String toString() {
        return getAmount() + " " + BuiltInRegistries.FLUID.getKey(getFluid());
    }
}
