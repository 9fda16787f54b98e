// Stand-in for Minecraft 1.20.1's CompoundTag: named values, only the kinds Casual Swing stores.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Getters give 0, false or an empty value unless the stored value has exactly the asked kind, so a
 * long read as a float gives 0. The game converts between numeric tags instead.
 */
public class CompoundTag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public boolean m_128441_(String key) { return values.containsKey(key); }

    public void m_128356_(String key, long v) { values.put(key, v); }
    public long m_128454_(String key) { return values.get(key) instanceof Long v ? v : 0L; }

    public void m_128350_(String key, float v) { values.put(key, v); }
    public float m_128457_(String key) { return values.get(key) instanceof Float v ? v : 0f; }

    public void m_128379_(String key, boolean v) { values.put(key, v); }
    public boolean m_128471_(String key) { return values.get(key) instanceof Boolean v && v; }

    public void m_128359_(String key, String v) { values.put(key, v); }
    public String m_128461_(String key) { return values.get(key) instanceof String v ? v : ""; }

    public void m_128388_(String key, long[] v) { values.put(key, v.clone()); }
    public long[] m_128467_(String key) { return values.get(key) instanceof long[] v ? v.clone() : new long[0]; }

    @Override public String toString() { return values.toString(); }
}
