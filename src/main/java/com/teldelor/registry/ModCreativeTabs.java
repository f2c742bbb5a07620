/*
 * Declares the mod's single creative tab through a deferred register and attaches it to the mod
 * event bus. The tab lists the ring and the blood forge item, both taken from ModItems holders
 * that are resolved when the tab is filled.
 */
package com.teldelor.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "teldelor");

    /**
     * The title comes from the itemGroup.teldelor translation key. The icon supplier is
     * lazy, so RING only has to exist when the tab is drawn.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> VAMPIRISM_RINGS_TAB =
            CREATIVE_MODE_TABS.register("vampirism_rings_tab",
                    () -> CreativeModeTab.builder()
                            .title(Component.translatable("itemGroup.teldelor"))
                            .icon(() -> new ItemStack(ModItems.RING.get()))
                            .displayItems((params, output) -> {
                                // Items are accepted in this order, which is the order they appear
                                // in the tab.
                                output.accept(ModItems.RING.get());
                                output.accept(ModItems.BLOOD_FORGE_ITEM.get());
                            })
                            .build());

    /**
     * This must be called on the mod event bus for the tab to be registered at all.
     */
    public static void register(IEventBus modEventBus) {
        CREATIVE_MODE_TABS.register(modEventBus);
    }
}
