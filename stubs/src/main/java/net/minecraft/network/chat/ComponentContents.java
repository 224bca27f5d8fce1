// Stand-in for Minecraft's ComponentContents (what a component says; plain, for running the mod here).
package net.minecraft.network.chat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public interface ComponentContents {
    String resolve();

    record Literal(String text) implements ComponentContents {
        @Override
        public String resolve() {
            return text;
        }
    }

    final class Translatable implements ComponentContents {
        private final String key;
        private final String fallback;
        private final Object[] args;

        public Translatable(String key, String fallback, Object[] args) {
            this.key = key;
            this.fallback = fallback;
            this.args = args == null ? new Object[0] : args;
        }

        public String getKey() {
            return key;
        }

        public String getFallback() {
            return fallback;
        }

        public Object[] getArgs() {
            return args;
        }

        @Override
        public String resolve() {
            String pattern = Lang.get(key);
            if (pattern == null) pattern = fallback != null ? fallback : key;
            return format(pattern);
        }

        private String format(String pattern) {
            StringBuilder sb = new StringBuilder();
            int next = 0;
            for (int i = 0; i < pattern.length(); i++) {
                char c = pattern.charAt(i);
                if (c != '%' || i + 1 >= pattern.length()) {
                    sb.append(c);
                    continue;
                }
                char d = pattern.charAt(i + 1);
                if (d == '%') {
                    sb.append('%');
                    i++;
                } else if (d == 's') {
                    sb.append(arg(next++));
                    i++;
                } else if (Character.isDigit(d)) {
                    int j = i + 1;
                    while (j < pattern.length() && Character.isDigit(pattern.charAt(j))) j++;
                    if (j + 1 < pattern.length() && pattern.charAt(j) == '$' && pattern.charAt(j + 1) == 's') {
                        sb.append(arg(Integer.parseInt(pattern.substring(i + 1, j)) - 1));
                        i = j + 1;
                    } else {
                        sb.append(c);
                    }
                } else {
                    sb.append(c);
                }
            }
            return sb.toString();
        }

        private String arg(int index) {
            if (index < 0 || index >= args.length) return "";
            Object a = args[index];
            return a instanceof Component c ? c.getString() : String.valueOf(a);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Translatable t && key.equals(t.key) && Objects.equals(fallback, t.fallback) && Arrays.equals(args, t.args);
        }

        @Override
        public int hashCode() {
            return Objects.hash(key, fallback, Arrays.hashCode(args));
        }

        @Override
        public String toString() {
            return "translation{key='" + key + "', args=" + Arrays.toString(args) + "}";
        }
    }

    final class Lang {
        private static Map<String, String> table;

        private Lang() {
        }

        static synchronized String get(String key) {
            if (table == null) {
                table = load();
            }
            return table.get(key);
        }

        private static Map<String, String> load() {
            Map<String, String> map = new HashMap<>();
            try {
                ClassLoader loader = Thread.currentThread().getContextClassLoader();
                if (loader == null) loader = ComponentContents.class.getClassLoader();
                Enumeration<URL> roots = loader.getResources("assets");
                while (roots.hasMoreElements()) {
                    URL root = roots.nextElement();
                    if (!"file".equals(root.getProtocol())) continue;
                    java.io.File[] namespaces = new java.io.File(root.toURI()).listFiles();
                    if (namespaces == null) continue;
                    for (java.io.File ns : namespaces) {
                        java.io.File lang = new java.io.File(ns, "lang/en_us.json");
                        if (lang.isFile()) {
                            try (InputStream in = lang.toURI().toURL().openStream()) {
                                readInto(in, map);
                            }
                        }
                    }
                }
            } catch (Exception ignored) {
                // no language files reachable: keys stay untranslated
            }
            return map;
        }

        private static void readInto(InputStream in, Map<String, String> map) {
            JsonElement e = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            if (e.isJsonObject()) {
                JsonObject o = e.getAsJsonObject();
                o.entrySet().forEach(en -> {
                    if (en.getValue().isJsonPrimitive()) map.put(en.getKey(), en.getValue().getAsString());
                });
            }
        }
    }
}
