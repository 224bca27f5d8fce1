package com.ixvavan.kaleidoscope_world_liquor.crafting;

import com.ixvavan.kaleidoscope_world_liquor.init.ModRecipes;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.fluids.FluidStack;

/**
 * Freezer recipe: an input fluid with a minimum amount, exactly four slot ingredients, a result
 * item, a craft time, a result texture, and an ingredient checked before extraction.
 */
public class FreezerRecipe implements Recipe<SimpleContainer> {

    private final ResourceLocation id;
    private final FluidStack inputFluid;
    private final NonNullList<Ingredient> ingredients;
    private final ItemStack resultItem;
    private final int craftTime;
    private final ResourceLocation resultTexture;
    private final Ingredient extractIngredient;

    public FreezerRecipe(ResourceLocation id, FluidStack inputFluid, NonNullList<Ingredient> ingredients,
                         ItemStack resultItem, int craftTime, ResourceLocation resultTexture,
                         Ingredient extractIngredient) {
        this.id = id;
        this.inputFluid = inputFluid;
        this.ingredients = ingredients;
        this.resultItem = resultItem;
        this.craftTime = craftTime;
        this.resultTexture = resultTexture;
        this.extractIngredient = extractIngredient;
    }

    public boolean matches(FluidStack fluid, NonNullList<ItemStack> items, Level level) {
        // Any amount at or above the recipe's amount matches, so surplus fluid does not block a
        // match.
        if (!fluid.getFluid().m_6212_(this.inputFluid.getFluid()) || fluid.getAmount() < this.inputFluid.getAmount()) {
            return false;
        }

        // Reads indexes 0 to 3 of both lists, so each must hold at least four entries or get
        // throws.
        for (int i = 0; i < 4; i++) {
            Ingredient ing = this.ingredients.get(i);
            ItemStack invStack = items.get(i);
            // A slot whose ingredient satisfies m_43947_ matches only a stack satisfying m_41619_,
            // so stray items reject the recipe.
            if (ing.m_43947_()) {
                if (!invStack.m_41619_()) return false;
            } else {
                if (!ing.test(invStack)) return false;
            }
        }
        return true;
    }

    public boolean canExtract(ItemStack heldItem) {
        // With such an ingredient, any held item may extract.
        if (this.extractIngredient.m_43947_()) return true;
        return this.extractIngredient.test(heldItem);
    }

    @Override
    @Deprecated
    public boolean m_5818_(SimpleContainer pContainer, Level pLevel) {
        // Always false, so matching through the container never succeeds; callers must use the
        // fluid and item-list overload.
        return false;
    }

    @Override
    public ItemStack m_5874_(SimpleContainer pContainer, RegistryAccess pAccess) {
        return this.resultItem.m_41777_();
    }

    @Override
    public boolean m_8004_(int pWidth, int pHeight) {
        return true;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess pAccess) {
        // Hands out the stored stack itself, unlike m_5874_; callers should not modify it.
        return this.resultItem;
    }

    @Override
    public ResourceLocation m_6423_() {
        return this.id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return ModRecipes.FREEZER_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> m_6671_() {
        return ModRecipes.FREEZER_TYPE.get();
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        return this.ingredients;
    }

    public FluidStack getInputFluid() {
        return this.inputFluid;
    }

    public ItemStack getResultItem() {
        return this.resultItem;
    }

    public int getCraftTime() {
        return this.craftTime;
    }

    public ResourceLocation getResultTexture() {
        return this.resultTexture;
    }

    public Ingredient getExtractIngredient() {
        return this.extractIngredient;
    }

    public ItemStack getExtractDisplayStack() {
        if (this.extractIngredient.m_43947_()) return ItemStack.f_41583_;
        ItemStack[] items = this.extractIngredient.m_43908_();
        // Only the first listed item is shown.
        return items.length > 0 ? items[0] : ItemStack.f_41583_;
    }

    /**
     * Four placeholder ingredients let matches index every slot; its result texture is null.
     */
    public static final FreezerRecipe EMPTY = new FreezerRecipe(
            ResourceLocation.parse("kaleidoscope_world_liquor:empty"),
            FluidStack.EMPTY,
            NonNullList.m_122780_(4, Ingredient.f_43901_),
            ItemStack.f_41583_,
            0,
            null,
            Ingredient.f_43901_
    );
}
