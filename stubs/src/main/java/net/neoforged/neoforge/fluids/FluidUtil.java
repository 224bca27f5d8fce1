// Stand-in for NeoForge's FluidUtil (bucket interactions with fluid handlers; buckets hold 1000 mB).
package net.neoforged.neoforge.fluids;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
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
import net.neoforged.neoforge.items.ItemHandlerHelper;

import java.util.Optional;

public final class FluidUtil {
    public static final int BUCKET_VOLUME = 1000;

    private FluidUtil() {
    }

    public static boolean interactWithFluidHandler(Player player, InteractionHand hand, Level level, BlockPos pos, Direction side) {
        IFluidHandler handler = level.getCapability(Capabilities.FluidHandler.BLOCK, pos, side);
        return handler != null && interactWithFluidHandler(player, hand, handler);
    }

    /** An empty bucket takes 1000 mB out of the handler; a filled bucket pours its 1000 mB in. Only whole buckets move. */
    public static boolean interactWithFluidHandler(Player player, InteractionHand hand, IFluidHandler handler) {
        ItemStack held = player.getItemInHand(hand);
        if (held.isEmpty() || handler == null) {
            return false;
        }
        if (held.is(Items.BUCKET)) {
            return fillBucket(player, hand, held, handler);
        }
        Fluid contained = getFluidOfBucket(held.getItem());
        return contained != null && emptyBucket(player, hand, held, handler, contained);
    }

    public static Optional<FluidStack> getFluidContained(ItemStack container) {
        Fluid fluid = container.isEmpty() ? null : getFluidOfBucket(container.getItem());
        return fluid == null ? Optional.empty() : Optional.of(new FluidStack(fluid, BUCKET_VOLUME));
    }

    private static boolean fillBucket(Player player, InteractionHand hand, ItemStack held, IFluidHandler handler) {
        FluidStack available = handler.drain(BUCKET_VOLUME, IFluidHandler.FluidAction.SIMULATE);
        Item filledBucket = available.isEmpty() ? null : getBucketOf(available.getFluid());
        if (available.getAmount() < BUCKET_VOLUME || filledBucket == null) {
            return false;
        }
        handler.drain(available.copyWithAmount(BUCKET_VOLUME), IFluidHandler.FluidAction.EXECUTE);
        if (!player.isCreative()) {
            held.shrink(1);
            ItemStack filled = new ItemStack(filledBucket);
            if (held.isEmpty()) {
                player.setItemInHand(hand, filled);
            } else {
                ItemHandlerHelper.giveItemToPlayer(player, filled);
            }
        }
        player.level().playSound(null, player.getX(), player.getY() + 0.5, player.getZ(),
                SoundEvents.BUCKET_FILL, SoundSource.BLOCKS, 1.0F, 1.0F);
        return true;
    }

    private static boolean emptyBucket(Player player, InteractionHand hand, ItemStack held, IFluidHandler handler, Fluid fluid) {
        FluidStack resource = new FluidStack(fluid, BUCKET_VOLUME);
        if (handler.fill(resource, IFluidHandler.FluidAction.SIMULATE) < BUCKET_VOLUME) {
            return false;
        }
        handler.fill(resource, IFluidHandler.FluidAction.EXECUTE);
        if (!player.isCreative()) {
            held.shrink(1);
            ItemStack empty = new ItemStack(Items.BUCKET);
            if (held.isEmpty()) {
                player.setItemInHand(hand, empty);
            } else {
                ItemHandlerHelper.giveItemToPlayer(player, empty);
            }
        }
        player.level().playSound(null, player.getX(), player.getY() + 0.5, player.getZ(),
                SoundEvents.BUCKET_EMPTY, SoundSource.BLOCKS, 1.0F, 1.0F);
        return true;
    }

    private static Fluid getFluidOfBucket(Item item) {
        if (item == Items.WATER_BUCKET) {
            return Fluids.WATER;
        }
        if (item == Items.LAVA_BUCKET) {
            return Fluids.LAVA;
        }
        if (item == Items.MILK_BUCKET) {
            return NeoForgeMod.MILK.get();
        }
        return null;
    }

    private static Item getBucketOf(Fluid fluid) {
        if (fluid == Fluids.WATER) {
            return Items.WATER_BUCKET;
        }
        if (fluid == Fluids.LAVA) {
            return Items.LAVA_BUCKET;
        }
        if (fluid == NeoForgeMod.MILK.get()) {
            return Items.MILK_BUCKET;
        }
        return null;
    }
}
