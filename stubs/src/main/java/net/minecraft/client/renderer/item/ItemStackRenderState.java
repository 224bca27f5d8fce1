// Stand-in for Minecraft's ItemStackRenderState: holds the stack its resolver was given; submit hands it on with the pose.
package net.minecraft.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.world.item.ItemStack;
import org.joml.Matrix4f;

public class ItemStackRenderState {
    ItemStack stack = ItemStack.EMPTY;

    public boolean isEmpty() { return stack.isEmpty(); }

    public void submit(PoseStack poseStack, SubmitNodeCollector collector, int packedLight, int packedOverlay, int outlineColor) {
        collector.submissions.add(new SubmitNodeCollector.Submission(stack, new Matrix4f(poseStack.last().pose())));
    }
}
