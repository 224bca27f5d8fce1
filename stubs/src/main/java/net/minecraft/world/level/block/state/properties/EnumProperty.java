// Stand-in for Minecraft's EnumProperty (plain, for running the mod here).
package net.minecraft.world.level.block.state.properties;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;
import net.minecraft.util.StringRepresentable;

public final class EnumProperty<T extends Enum<T> & StringRepresentable> extends Property<T> {
    private EnumProperty(String name, List<T> values) { super(name, values); }
    public static <T extends Enum<T> & StringRepresentable> EnumProperty<T> create(String name, Class<T> clazz) { return create(name, clazz, value -> true); }
    public static <T extends Enum<T> & StringRepresentable> EnumProperty<T> create(String name, Class<T> clazz, Predicate<T> filter) {
        // Kept values are not checked for distinct serialized names, which Minecraft's
        // EnumProperty enforces.
        return new EnumProperty<>(name, Stream.of(clazz.getEnumConstants()).filter(filter).toList());
    }
}
