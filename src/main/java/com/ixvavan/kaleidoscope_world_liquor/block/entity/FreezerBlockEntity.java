/*
 * Runs a freezer's crafting on the server and keeps its fluid, four one-item input slots and one
 * output slot in sync with the client. The player-facing IFreezer methods fill and empty the
 * slots. startCraftingAndUpdateState finds a recipe through tryStartCrafting and sets the block's
 * WORKING flag. The static tick counts progress only while that flag is set, then calls
 * finishCrafting and clears the flag. Progress, the recipe id and the lazily resolved recipe
 * object are the state shared between these steps, and every tank or inventory change goes through
 * markUpdated.
 */
package com.ixvavan.kaleidoscope_world_liquor.block.entity;

import com.ixvavan.kaleidoscope_world_liquor.api.IFreezer;
import com.ixvavan.kaleidoscope_world_liquor.block.FreezerBlock;
import com.ixvavan.kaleidoscope_world_liquor.crafting.FreezerRecipe;
import com.ixvavan.kaleidoscope_world_liquor.crafting.FreezerRecipeInput;
import com.ixvavan.kaleidoscope_world_liquor.init.ModBlockEntities;
import com.ixvavan.kaleidoscope_world_liquor.init.ModRecipes;
import com.ixvavan.kaleidoscope_world_liquor.util.ItemUtils;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;
import net.neoforged.neoforge.items.ItemStackHandler;

import org.jetbrains.annotations.Nullable;

/**
 * 冷冻机：4 个原料槽、1 个产物槽、4000 mB 流体槽。
 * 合盖时 tryStartCrafting 按流体槽和 4 个原料槽找配方，成功后方块进入 WORKING；tick 累计进度，
 * 完成时消耗配方的流体量和每个原料各一个（原料的容器留在原槽），产物放入产物槽，WORKING 清除。
 * The recipe id is kept after crafting, because taking the output may need the recipe's carrier.
 */
public class FreezerBlockEntity extends BlockEntity implements IFreezer {
    private static final int INPUT_SLOTS = 4;
    /**
     * In millibuckets; the tank accepts no fluid beyond this amount.
     */
    private static final int TANK_CAPACITY = 4000;

    /**
     * Every fill or drain, including the recipe drain in finishCrafting, triggers markUpdated.
     */
    public final FluidTank tank = new FluidTank(TANK_CAPACITY) {
        @Override
        protected void onContentsChanged() {
            markUpdated();
        }
    };

    /**
     * One item per slot, so an ingredient's container always has its slot to stay in.
     */
    public final ItemStackHandler inputInventory = new ItemStackHandler(INPUT_SLOTS) {
        @Override
        public int getSlotLimit(int slot) {
            // insertItem also copies exactly one item, so manual and handler inserts agree on one
            // item per slot.
            return 1;
        }

        @Override
        protected void onContentsChanged(int slot) {
            markUpdated();
        }
    };

    /**
     * Only crafting fills the output; automation may only take from it.
     */
    public final ItemStackHandler outputInventory = new ItemStackHandler(1) {
        @Override
        public boolean isItemValid(int slot, ItemStack stack) {
            // Makes the handler's insertItem refuse every stack, so automation can only pull from
            // this slot.
            return false;
        }

        @Override
        protected void onContentsChanged(int slot) {
            markUpdated();
        }
    };

    /**
     * Ticks counted so far in the current craft; 0 when idle.
     */
    private int progress;
    /**
     * Craft time copied from the recipe at start; 0 when idle.
     */
    private int maxProgress;
    /**
     * Only this key is saved with the world; the recipe object below is derived from it.
     */
    @Nullable
    private ResourceKey<Recipe<?>> recipeId;
    /**
     * Cache of the recipe for recipeId, rebuilt by getRecipe whenever it is null.
     */
    @Nullable
    private FreezerRecipe recipe;

    public FreezerBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.FREEZER_BE.get(), pos, state);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, FreezerBlockEntity freezer) {
        // Clients never advance progress, and an idle freezer does nothing on a tick.
        if (level.isClientSide() || !state.getValue(FreezerBlock.WORKING)) {
            return;
        }
        FreezerRecipe current = freezer.getRecipe();
        // Example: with maxProgress 200, working tick n leaves progress at n. Tick 199 returns
        // early, and tick 200 falls through and finishes, so a craft lasts maxProgress ticks. A
        // craft time of 0 or 1 finishes on the first tick.
        if (current != null && ++freezer.progress < freezer.maxProgress) {
            freezer.setChanged();
            return;
        }
        // Done, or the recipe is gone (e.g. a datapack removed it): either way the freezer stops.
        if (current != null && current.matches(freezer.tank.getFluid(), freezer.inputItems(), level)) {
            // The match is checked again against the current contents, which may have changed
            // while working; if it fails, nothing is consumed or produced.
            freezer.finishCrafting(current);
        }
        // Progress is reset and WORKING cleared in both outcomes, so the next craft has to go
        // through tryStartCrafting again.
        freezer.progress = 0;
        freezer.maxProgress = 0;
        freezer.markUpdated();
        level.setBlock(pos, state.setValue(FreezerBlock.WORKING, false), Block.UPDATE_ALL);
    }

    private void finishCrafting(FreezerRecipe current) {
        // Removes only the recipe's amount; any extra fluid stays in the tank for another run.
        this.tank.drain(current.getInputFluid().getAmount(), IFluidHandler.FluidAction.EXECUTE);
        // The loop reads ingredients 0 to 3 by index, so the recipe's list needs at least four
        // entries, one per slot, with empty ingredients marking unused slots.
        NonNullList<Ingredient> ingredients = current.getIngredients();
        for (int i = 0; i < INPUT_SLOTS; i++) {
            // Slots with no ingredient keep whatever they hold.
            if (ingredients.get(i).isEmpty()) {
                continue;
            }
            // 桶→空桶、药水/蜂蜜瓶→玻璃瓶：容器留在原槽
            Item container = ItemUtils.getContainerItem(this.inputInventory.getStackInSlot(i));
            // Example: a water bucket becomes an empty bucket in the same slot, while an item
            // without a container leaves the slot empty.
            this.inputInventory.setStackInSlot(i, container == Items.AIR ? ItemStack.EMPTY : new ItemStack(container));
        }
        // Replaces the output slot's content; tryStartCrafting only starts a run while that slot
        // is empty.
        this.outputInventory.setStackInSlot(0, current.getResultItem().copy());
    }

    @Override
    public boolean tryStartCrafting() {
        Level level = getLevel();
        // Starting needs a level, an empty output slot and a recipe lookup that is a
        // RecipeManager; otherwise nothing changes.
        if (level == null || hasOutput() || !(level.recipeAccess() instanceof RecipeManager recipes)) {
            return false;
        }
        // The recipe input is the tank's fluid plus all four slots in order.
        Optional<RecipeHolder<FreezerRecipe>> found = recipes.getRecipeFor(
                ModRecipes.FREEZER_TYPE.get(), new FreezerRecipeInput(this.tank.getFluid(), inputItems()), level);
        if (found.isEmpty()) {
            return false;
        }
        this.recipeId = found.get().id();
        this.recipe = found.get().value();
        this.progress = 0;
        // Only sets up the run; WORKING is left untouched, so tick ignores this freezer until the
        // flag is set.
        this.maxProgress = this.recipe.getCraftTime();
        setChanged();
        return true;
    }

    @Override
    public boolean startCraftingAndUpdateState() {
        Level level = getLevel();
        // Calling tryStartCrafting first means the block state changes only when a recipe was
        // found.
        if (level == null || !tryStartCrafting()) {
            return false;
        }
        // Closes the lid and sets WORKING in one block update, which is what makes tick start
        // counting.
        level.setBlock(getBlockPos(), getBlockState().setValue(FreezerBlock.OPEN, false).setValue(FreezerBlock.WORKING, true), Block.UPDATE_ALL);
        return true;
    }

    /**
     * 取产物：配方有载体时，手里必须拿着载体，每取一个消耗一个载体；没有载体时整组取出。
     */
    @Override
    public boolean extractOutput(Player player, InteractionHand hand) {
        ItemStack output = this.outputInventory.getStackInSlot(0);
        if (output.isEmpty()) {
            return false;
        }
        FreezerRecipe current = getRecipe();
        // With no recipe, for example one removed since crafting, the freezer behaves as if no
        // carrier were needed and hands over the whole stack.
        if (current == null || current.getExtractIngredient().isEmpty()) {
            this.outputInventory.setStackInSlot(0, ItemStack.EMPTY);
            ItemUtils.giveItemToPlayer(player, output);
            return true;
        }
        ItemStack held = player.getItemInHand(hand);
        // The message goes to the action bar, and neither the carrier nor the output is touched.
        if (!current.canExtract(held)) {
            player.displayClientMessage(Component.translatable("message.kaleidoscope_world_liquor.freezer.need_carrier",
                    current.getExtractDisplayStack().getHoverName()), true);
            return false;
        }
        if (!player.isCreative()) {
            held.shrink(1);
        }
        ItemUtils.giveItemToPlayer(player, output.copyWithCount(1));
        // Example: an output of 3 becomes 2 after one extraction; from 1, the copy has count 0 and
        // the slot is left empty.
        this.outputInventory.setStackInSlot(0, output.copyWithCount(output.getCount() - 1));
        return true;
    }

    /**
     * 空手时取回最后一个有物品的原料槽。
     */
    @Override
    public boolean extractItem(Player player, ItemStack heldStack) {
        if (!heldStack.isEmpty()) {
            return false;
        }
        // Counts down from slot 3, so the highest filled slot comes out first, the reverse of
        // insertItem's fill order.
        for (int i = INPUT_SLOTS - 1; i >= 0; i--) {
            ItemStack stack = this.inputInventory.getStackInSlot(i);
            if (!stack.isEmpty()) {
                this.inputInventory.setStackInSlot(i, ItemStack.EMPTY);
                ItemUtils.giveItemToPlayer(player, stack);
                return true;
            }
        }
        return false;
    }

    /**
     * 放入一个手持物品到第一个空的原料槽。
     */
    @Override
    public boolean insertItem(ItemStack stack, Player player, InteractionHand hand) {
        if (stack.isEmpty()) {
            return false;
        }
        for (int i = 0; i < INPUT_SLOTS; i++) {
            if (this.inputInventory.getStackInSlot(i).isEmpty()) {
                // Takes exactly one item whatever the held count; in creative, the held stack is
                // left unchanged.
                this.inputInventory.setStackInSlot(i, stack.copyWithCount(1));
                if (!player.isCreative()) {
                    stack.shrink(1);
                }
                return true;
            }
        }
        // All four slots are full.
        return false;
    }

    public boolean isWorking() {
        // Reads the block state rather than a field, so it agrees with the flag that tick checks.
        return getBlockState().getValue(FreezerBlock.WORKING);
    }

    /**
     * Automation may take the output only when its recipe needs no carrier.
     */
    public boolean canOutputBeExtractedByAutomation() {
        FreezerRecipe current = getRecipe();
        // Follows the same carrier rule as extractOutput: with no recipe, or one without an
        // extract ingredient, automation may empty the slot.
        return hasOutput() && (current == null || current.getExtractIngredient().isEmpty());
    }

    /**
     * Finds the recipe of the saved id again, e.g. after loading or on a contraption's level.
     */
    public void refreshRecipeCache() {
        this.recipe = null;
        Level level = getLevel();
        // The recipe stays null when there is no id, no level, no RecipeManager, no recipe under
        // that key, or a recipe that is not a FreezerRecipe.
        if (this.recipeId != null && level != null && level.recipeAccess() instanceof RecipeManager recipes) {
            recipes.byKey(this.recipeId).ifPresent(holder -> {
                if (holder.value() instanceof FreezerRecipe freezerRecipe) {
                    this.recipe = freezerRecipe;
                }
            });
        }
    }

    @Nullable
    private FreezerRecipe getRecipe() {
        // While the lookup keeps failing, every call repeats it, because recipe stays null and
        // recipeId stays set.
        if (this.recipe == null && this.recipeId != null) {
            refreshRecipeCache();
        }
        return this.recipe;
    }

    private NonNullList<ItemStack> inputItems() {
        // A fresh four-entry list in slot order, the shape that FreezerRecipeInput and matches
        // receive.
        NonNullList<ItemStack> items = NonNullList.withSize(INPUT_SLOTS, ItemStack.EMPTY);
        for (int i = 0; i < INPUT_SLOTS; i++) {
            items.set(i, this.inputInventory.getStackInSlot(i));
        }
        return items;
    }

    @Override
    public int getProgress() {
        return this.progress;
    }

    @Override
    public int getMaxProgress() {
        return this.maxProgress;
    }

    @Override
    public boolean hasOutput() {
        return !this.outputInventory.getStackInSlot(0).isEmpty();
    }

    @Override
    public boolean isEmpty() {
        // True only when the tank, the output slot and every input slot are all empty.
        return this.tank.isEmpty() && !hasOutput() && inputItems().stream().allMatch(ItemStack::isEmpty);
    }

    /**
     * 15 with an output waiting, otherwise the filled input slots scaled to 0..12.
     */
    @Override
    public int getComparatorSignal() {
        if (hasOutput()) {
            return 15;
        }
        // Each filled input slot adds 3: two filled slots give 6, and all four give 12.
        return (int) inputItems().stream().filter(stack -> !stack.isEmpty()).count() * 3;
    }

    @Override
    public FluidTank getFluidTank() {
        return this.tank;
    }

    @Override
    public void preRemoveSideEffects(BlockPos pos, BlockState state) {
        // Each input slot is dropped at the block's position when the block is removed.
        for (int i = 0; i < INPUT_SLOTS; i++) {
            Containers.dropItemStack(level, pos.getX(), pos.getY(), pos.getZ(), this.inputInventory.getStackInSlot(i));
        }
    }

    private void markUpdated() {
        setChanged();
        Level level = getLevel();
        if (level != null) {
            // Without a level, only the dirty mark applies.
            level.sendBlockUpdated(getBlockPos(), getBlockState(), getBlockState(), Block.UPDATE_ALL);
        }
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        this.tank.serialize(output.child("Tank"));
        this.inputInventory.serialize(output.child("Input"));
        this.outputInventory.serialize(output.child("Output"));
        output.putInt("Progress", this.progress);
        output.putInt("MaxProgress", this.maxProgress);
        if (this.recipeId != null) {
            // The id is saved as its identifier text; if no craft has ever started, the key is
            // left out.
            output.putString("Recipe", this.recipeId.identifier().toString());
        }
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        input.child("Tank").ifPresent(this.tank::deserialize);
        input.child("Input").ifPresent(this.inputInventory::deserialize);
        input.child("Output").ifPresent(this.outputInventory::deserialize);
        // Missing values load as 0, which is the idle state.
        this.progress = input.getIntOr("Progress", 0);
        this.maxProgress = input.getIntOr("MaxProgress", 0);
        // A missing Recipe entry also clears any id held before loading.
        this.recipeId = input.getString("Recipe")
                .map(id -> ResourceKey.create(Registries.RECIPE, Identifier.parse(id)))
                .orElse(null);
        // Looked up again lazily, once the level is known
        this.recipe = null;
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // The full save, tank and inventories included, is sent to clients, so client-side reads
        // see the same contents.
        return saveWithoutMetadata(registries);
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }
}
