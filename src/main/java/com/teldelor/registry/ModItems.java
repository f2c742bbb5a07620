package com.teldelor.registry;

import com.teldelor.items.RingOfEternalDuskItem;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(Registries.ITEM, "teldelor");

    /**
     * One ring a stack, since its level and stars belong to that one ring.
     */
    public static final DeferredHolder<Item, Item> RING = ITEMS.register("ring_of_eternal_dusk",
            () -> new RingOfEternalDuskItem(new Item.Properties().stacksTo(1)));

    /**
     * The supplier reads ModBlocks.BLOOD_FORGE, so blocks must already be registered when this runs.
     */
    public static final DeferredHolder<Item, Item> BLOOD_FORGE_ITEM = ITEMS.register("blood_forge",
            () -> new BlockItem(ModBlocks.BLOOD_FORGE.get(), new Item.Properties()));

    /**
     * Must be called with the mod event bus, or nothing in ITEMS is registered.
     */
    public static void register(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
    }
}
