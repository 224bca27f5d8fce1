// Stand-in for Minecraft's PlayerTeam (a scoreboard team with a colour).
package net.minecraft.world.scores;

import net.minecraft.ChatFormatting;

public class PlayerTeam {
    private ChatFormatting color = ChatFormatting.RESET;
    private boolean seeFriendlyInvisibles;

    public ChatFormatting getColor() { return color; }
    public void setColor(ChatFormatting color) { this.color = color; }
    public void setSeeFriendlyInvisibles(boolean seeFriendlyInvisibles) { this.seeFriendlyInvisibles = seeFriendlyInvisibles; }
}
