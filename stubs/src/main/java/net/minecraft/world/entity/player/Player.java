// Stand-in for Minecraft's Player (inventory, hands, messages shown to them; plain, for running the mod here).
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import java.util.ArrayList;
import java.util.List;

public abstract class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory(this);
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private boolean creative;
    /** Every message shown to this player (chat and action bar), in order. */
    public final List<Component> displayedMessages = new ArrayList<>();
    /** For each entry of displayedMessages: true when it went to the action bar. */
    public final List<Boolean> displayedOverlay = new ArrayList<>();

    protected Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
    }

    public String getGameProfileName() {
        return name;
    }

    @Override
    public Component getName() {
        return Component.literal(name);
    }

    @Override
    public String getScoreboardName() {
        return name;
    }

    public ItemCooldowns getCooldowns() {
        return cooldowns;
    }

    public Inventory getInventory() {
        return inventory;
    }

    @Override
    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.getSelectedItem() : inventory.getItem(Inventory.SLOT_OFFHAND);
    }

    @Override
    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        inventory.setItem(hand == InteractionHand.MAIN_HAND ? inventory.selected : Inventory.SLOT_OFFHAND, stack);
    }

    /**
     * Puts the stack into the inventory; the stack keeps what did not fit. Returns whether anything fitted.
     */
    public boolean addItem(ItemStack stack) {
        return inventory.add(stack);
    }

    public ItemEntity drop(ItemStack stack, boolean includeThrower) {
        return drop(stack, false, includeThrower);
    }

    public ItemEntity drop(ItemStack stack, boolean throwRandomly, boolean retainOwnership) {
        if (stack.isEmpty()) {
            return null;
        }
        ItemEntity entity = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack);
        entity.setPickUpDelay(40);
        if (!level().isClientSide()) {
            level().addFreshEntity(entity);
        }
        return entity;
    }

    public double getEyeY() {
        return getY() + 1.62;
    }

    public void displayClientMessage(Component message, boolean overlay) {
        displayedMessages.add(message);
        displayedOverlay.add(overlay);
    }

    public void sendSystemMessage(Component message) {
        displayClientMessage(message, false);
    }

    public boolean isCreative() {
        return creative;
    }

    public void setCreative(boolean creative) {
        this.creative = creative;
    }

    public boolean isSpectator() {
        return false;
    }

    @Override
    public void tick() {
        if (isPassenger() && isShiftKeyDown() && !level().isClientSide()) {
            stopRiding();
            setShiftKeyDown(false);
        }
        super.tick();
        cooldowns.tick();
    }

    @Override
    protected void tickDeath() {
    }
}
