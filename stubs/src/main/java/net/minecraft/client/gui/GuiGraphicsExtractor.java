// Stand-in for Minecraft's GuiGraphicsExtractor: records item cooldowns instead of drawing them.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;

public class GuiGraphicsExtractor {
    public final List<Float> drawnCooldowns = new ArrayList<>();

    public void itemCooldown(ItemStack stack, int x, int y) {
        float fraction = Minecraft.getInstance().player.getCooldowns().getCooldownPercent(stack, 0.0F);
        if (fraction > 0.0F) {
            drawnCooldowns.add(fraction);
        }
    }
}
