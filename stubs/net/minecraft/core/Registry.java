// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<ResourceLocation, T> values = new LinkedHashMap<>();

    /**
     * A duplicate name overwrites silently here, while Minecraft's registries reject it.
     */
    public void register(ResourceLocation name, T value) { values.put(name, value); }
    public T get(ResourceLocation name) { return values.get(name); }
    public Set<ResourceLocation> keySet() { return values.keySet(); }

    public ResourceLocation getKey(T value) {
        return values.keySet().stream().filter(name -> values.get(name) == value).findFirst().orElse(null);
    }
}
