// Stand-in for Minecraft's Player (inventory, hands, the messages shown to them).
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
    private final Inventory inventory = new Inventory();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private boolean creative;
    public final List<Component> displayedMessages = new ArrayList<>();

    protected Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
    }

    @Override
    public String getScoreboardName() { return name; }
    public ItemCooldowns getCooldowns() { return cooldowns; }
    public Inventory getInventory() { return inventory; }
    public ItemStack getItemInHand(InteractionHand hand) { return inventory.getItem(slot(hand)); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { inventory.setItem(slot(hand), stack); }
    private int slot(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? inventory.getSelectedSlot() : Inventory.SLOT_OFFHAND; }
    public boolean addItem(ItemStack stack) { return inventory.add(stack); }

    /**
     * includeThrowerName is ignored here, while Minecraft records the player as the thrower when
     * the flag is set.
     */
    public ItemEntity drop(ItemStack stack, boolean includeThrowerName) {
        if (stack.isEmpty()) {
            return null;
        }
        ItemEntity entity = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack);
        level().addFreshEntity(entity);
        return entity;
    }

    public double getEyeY() { return getY() + 1.62; }
    /**
     * This stub only adds the message to displayedMessages and ignores overlay, while in Minecraft
     * overlay shows the message above the hotbar instead of in chat.
     */
    public void displayClientMessage(Component message, boolean overlay) { displayedMessages.add(message); }
    public boolean isCreative() { return creative; }
    public void setCreative(boolean creative) { this.creative = creative; }

    /** Sneaking gets a player off its vehicle. */
    @Override
    public void tick() {
        if (isPassenger() && isShiftKeyDown() && !level().isClientSide()) {
            stopRiding();
            setShiftKeyDown(false);
        }
        super.tick();
        cooldowns.tick();
    }
}
