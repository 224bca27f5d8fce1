// Stand-in for Minecraft's GuiGraphicsExtractor: item decorations are computed as vanilla does and recorded instead of drawn.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.ItemStack;

public class GuiGraphicsExtractor {
    public record DrawnCooldown(ItemStack stack, int x, int y, float fraction) {
    }

    public final List<DrawnCooldown> drawnCooldowns = new ArrayList<>();

    public void itemDecorations(Font font, ItemStack stack, int x, int y) {
        if (!stack.isEmpty()) {
            itemCooldown(stack, x, y);
        }
    }

    public void itemCooldown(ItemStack stack, int x, int y) {
        LocalPlayer player = Minecraft.getInstance().player;
        float fraction = player == null ? 0.0F
                : player.getCooldowns().getCooldownPercent(stack, Minecraft.getInstance().getPartialTick());
        if (fraction > 0.0F) {
            drawnCooldowns.add(new DrawnCooldown(stack, x, y, fraction));
        }
    }
}
