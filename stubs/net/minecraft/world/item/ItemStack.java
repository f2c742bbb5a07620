// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();

    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) { this.item = item; this.count = count; }
    public boolean isEmpty() { return item == null || count <= 0; }
    /**
     * An empty stack gives null here, unlike Minecraft, which returns the air item.
     */
    public Item getItem() { return isEmpty() ? null : item; }
    public boolean is(Item other) { return getItem() == other; }

    @SuppressWarnings("unchecked")
    public <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) {
        return (T) components.getOrDefault(type, defaultValue);
    }

    public <T> void set(DataComponentType<? super T> type, T value) { components.put(type, value); }

    public ItemStack split(int amount) {
        int taken = Math.min(amount, count);
        ItemStack part = new ItemStack(item, taken);
        part.components.putAll(components);
        count -= taken;
        return part;
    }

    /**
     * Always the translated description id; Minecraft first returns a custom name component when
     * the stack has one.
     */
    public Component getHoverName() { return Component.translatable(item.getDescriptionId()); }

    /** The id, the count and the persistent components, by their registry names. */
    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.put("id", Registries.ITEM.getKey(item));
        tag.putInt("count", count);
        components.forEach((type, value) -> {
            if (type.isPersistent()) tag.put(Registries.DATA_COMPONENT_TYPE.getKey(type).toString(), value);
        });
        return tag;
    }

    public static ItemStack parse(CompoundTag tag) {
        ItemStack stack = new ItemStack(Registries.ITEM.get((ResourceLocation) tag.get("id")), tag.getInt("count"));
        for (ResourceLocation id : Registries.DATA_COMPONENT_TYPE.keySet()) {
            if (tag.contains(id.toString())) stack.components.put(Registries.DATA_COMPONENT_TYPE.get(id), tag.get(id.toString()));
        }
        return stack;
    }
}
