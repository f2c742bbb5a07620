package com.teldelor.registry;

import com.mojang.serialization.Codec;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModDataComponents {
    public static final DeferredRegister<DataComponentType<?>> DATA_COMPONENTS =
            DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, "teldelor");

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> RING_LEVEL =
            registerInt("ring_level");

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> RING_MAX_LEVEL =
            registerInt("ring_max_level");

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> RING_STARS =
            registerInt("ring_stars");

    /**
     * Persistent, so the value is saved with the stack, and synchronized, so the client's tooltip
     * and forge screen see it.
     */
    private static DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> registerInt(String name) {
        return DATA_COMPONENTS.register(name, () -> DataComponentType.<Integer>builder()
                .persistent(Codec.INT)
                .networkSynchronized(ByteBufCodecs.INT)
                .build());
    }

    /**
     * Must be called with the mod event bus, or nothing in DATA_COMPONENTS is registered.
     */
    public static void register(IEventBus modEventBus) {
        DATA_COMPONENTS.register(modEventBus);
    }
}
