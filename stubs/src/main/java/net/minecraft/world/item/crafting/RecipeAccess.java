// Stand-in for Minecraft's RecipeAccess (looking recipes up).
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

import java.util.Optional;

public interface RecipeAccess {
    <I extends RecipeInput, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type, I input, Level level);

    Optional<RecipeHolder<?>> byKey(ResourceKey<Recipe<?>> key);
}
