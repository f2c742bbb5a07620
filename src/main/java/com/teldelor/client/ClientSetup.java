/*
 * Registers BloodForgeScreen as the client screen for the BLOOD_FORGE menu type, so opening that
 * menu shows the forge GUI.
 */
package com.teldelor.client;

import com.teldelor.client.screen.BloodForgeScreen;
import com.teldelor.registry.ModMenus;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

/**
 * Dist.CLIENT keeps this subscriber from loading on dedicated servers.
 */
@EventBusSubscriber(modid = "teldelor", value = Dist.CLIENT)
public class ClientSetup {

    @SubscribeEvent
    public static void onRegisterMenuScreens(RegisterMenuScreensEvent event) {
        // Registers the screen on the client only.
        event.register(ModMenus.BLOOD_FORGE.get(), (menu, playerInventory, title) ->
            new BloodForgeScreen(menu, playerInventory, title));
    }
}
