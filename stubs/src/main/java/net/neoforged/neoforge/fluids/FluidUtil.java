// Stand-in for NeoForge's FluidUtil (water and milk buckets filled from or emptied into fluid handlers, 1000 mB each).
package net.neoforged.neoforge.fluids;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.NeoForgeMod;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction;
import net.neoforged.neoforge.items.ItemHandlerHelper;

import java.util.Map;

public final class FluidUtil {
    public static boolean interactWithFluidHandler(Player player, InteractionHand hand, Level level, BlockPos pos, Direction side) {
        IFluidHandler handler = level.getCapability(Capabilities.FluidHandler.BLOCK, pos, side);
        return handler != null && interactWithFluidHandler(player, hand, handler);
    }

    public static boolean interactWithFluidHandler(Player player, InteractionHand hand, IFluidHandler handler) {
        // Only these two buckets are recognised and no sound is played, unlike NeoForge, which
        // works with any item exposing a fluid handler and plays the fluid type's fill or empty
        // sound.
        Map<Item, Fluid> buckets = Map.of(Items.WATER_BUCKET, Fluids.WATER, Items.MILK_BUCKET, NeoForgeMod.MILK.get());
        ItemStack held = player.getItemInHand(hand);
        Item result;
        if (held.is(Items.BUCKET)) {
            FluidStack available = handler.drain(FluidType.BUCKET_VOLUME, FluidAction.SIMULATE);
            result = buckets.keySet().stream().filter(bucket -> buckets.get(bucket) == available.getFluid()).findFirst().orElse(null);
            if (available.getAmount() < FluidType.BUCKET_VOLUME || result == null) {
                return false;
            }
            handler.drain(FluidType.BUCKET_VOLUME, FluidAction.EXECUTE);
        } else {
            Fluid fluid = buckets.get(held.getItem());
            if (fluid == null || handler.fill(new FluidStack(fluid, FluidType.BUCKET_VOLUME), FluidAction.SIMULATE) < FluidType.BUCKET_VOLUME) {
                return false;
            }
            handler.fill(new FluidStack(fluid, FluidType.BUCKET_VOLUME), FluidAction.EXECUTE);
            result = Items.BUCKET;
        }
        if (!player.isCreative()) {
            held.shrink(1);
            if (held.isEmpty()) {
                player.setItemInHand(hand, new ItemStack(result));
            } else {
                ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(result));
            }
        }
        return true;
    }
}
