// Stand-in for Minecraft 1.20.1's EnumProperty: a property over the values of an enum.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.List;

import net.minecraft.util.StringRepresentable;

/**
 * Skips Minecraft's check that throws when two enum values share a name.
 */
public class EnumProperty<T extends Enum<T> & StringRepresentable> extends Property<T> {
    private final List<T> values;

    protected EnumProperty(String name, Class<T> type, Collection<T> values) {
        super(name, type);
        this.values = List.copyOf(values);
    }

    public static <T extends Enum<T> & StringRepresentable> EnumProperty<T> m_61587_(String name, Class<T> type) {
        return new EnumProperty<>(name, type, List.of(type.getEnumConstants()));
    }

    @Override public Collection<T> getPossibleValues() { return values; }
    @Override public String getName(T value) { return value.m_7912_(); }
}
