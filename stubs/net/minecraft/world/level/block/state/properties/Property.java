// Stand-in for Minecraft 1.20.1's Property: a named block state property; equal when class and name are equal.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;

public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final Class<T> valueClass;

    protected Property(String name, Class<T> valueClass) {
        this.name = name;
        this.valueClass = valueClass;
    }

    public String getName() { return name; }
    public Class<T> getValueClass() { return valueClass; }

    public abstract Collection<T> getPossibleValues();

    /** The value as it is written in block state files. */
    public abstract String getName(T value);

    @Override public boolean equals(Object o) {
        // The value class is ignored here; the game compares it too.
        return o != null && o.getClass() == getClass() && ((Property<?>) o).name.equals(name);
    }
    @Override public int hashCode() { return name.hashCode(); }
    @Override public String toString() { return name; }
}
