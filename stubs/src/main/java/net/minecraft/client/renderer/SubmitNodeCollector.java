// Stand-in for Minecraft's SubmitNodeCollector: keeps the items submitted to it, with their poses, instead of drawing them.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.item.ItemStack;
import org.joml.Matrix4f;

public class SubmitNodeCollector {
    public record Submission(ItemStack stack, Matrix4f pose) {}

    public final List<Submission> submissions = new ArrayList<>();
}
