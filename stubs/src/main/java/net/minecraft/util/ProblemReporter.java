// Stand-in for Minecraft's ProblemReporter (collects load/save problems; plain, for running the mod here).
package net.minecraft.util;

import java.util.ArrayList;
import java.util.List;

public interface ProblemReporter {
    ProblemReporter DISCARDING = new ProblemReporter() {
        @Override
        public ProblemReporter forChild(String path) {
            return this;
        }

        @Override
        public void report(String problem) {
        }
    };

    ProblemReporter forChild(String path);

    void report(String problem);

    class Collector implements ProblemReporter {
        private final String prefix;
        private final List<String> problems;

        public Collector() {
            this("", new ArrayList<>());
        }

        private Collector(String prefix, List<String> problems) {
            this.prefix = prefix;
            this.problems = problems;
        }

        @Override
        public ProblemReporter forChild(String path) {
            return new Collector(prefix + path + ".", problems);
        }

        @Override
        public void report(String problem) {
            problems.add(prefix + problem);
        }

        public List<String> problems() {
            return List.copyOf(problems);
        }

        public boolean isEmpty() {
            return problems.isEmpty();
        }
    }
}
