// Stand-in for Minecraft's ProblemReporter (problems are not collected here; plain, for running the mod here).
package net.minecraft.util;

public interface ProblemReporter {
    ProblemReporter DISCARDING = new ProblemReporter() { };
}
