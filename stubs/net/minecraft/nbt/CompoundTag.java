// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    public void put(String key, Object value) { values.put(key, value); }
    public void putInt(String key, int value) { values.put(key, value); }
    public void putBoolean(String key, boolean value) { values.put(key, value); }
    public boolean contains(String key) { return values.containsKey(key); }
    public Object get(String key) { return values.get(key); }
    /**
     * A value of another type throws here, whereas Minecraft returns 0.
     */
    public int getInt(String key) { return (Integer) values.getOrDefault(key, 0); }
    public boolean getBoolean(String key) { return (Boolean) values.getOrDefault(key, false); }
    public ListTag getList(String key, int type) { return (ListTag) values.getOrDefault(key, new ListTag()); }
}
