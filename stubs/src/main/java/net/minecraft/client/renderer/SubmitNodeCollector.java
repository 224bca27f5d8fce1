// Stand-in for Minecraft's SubmitNodeCollector: records what renderers submit instead of drawing it.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;

public class SubmitNodeCollector {
    public record Submission(String kind, Object value, PoseStack.Pose pose) {}

    public final List<Submission> submissions = new ArrayList<>();

    public void record(String kind, Object value, PoseStack poseStack) { submissions.add(new Submission(kind, value, poseStack.last())); }
}
