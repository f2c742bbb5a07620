// Stand-in for NeoForge's DeferredHolder: a registry entry looked up by name once registered.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final ResourceKey<? extends Registry<R>> key;
    private final ResourceLocation id;

    DeferredHolder(ResourceKey<? extends Registry<R>> key, ResourceLocation id) {
        this.key = key;
        this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        R value = Registry.of(key).get(id);
        if (value == null) throw new NullPointerException("Not registered yet: " + id);
        return (T) value;
    }

    public ResourceLocation getId() {
        return id;
    }
}
