package com.teldelor.client;

import com.teldelor.client.screen.BloodForgeScreen;
import com.teldelor.menu.BloodForgeMenu;
import com.teldelor.registry.ModMenus;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@EventBusSubscriber(modid = "teldelor", value = Dist.CLIENT)
public class ClientSetup {

    @SubscribeEvent
    public static void onRegisterMenuScreens(RegisterMenuScreensEvent event) {
        // Registers the screen on the client only. The cast relies on this menu type always
        // producing a BloodForgeMenu.
        event.register(ModMenus.BLOOD_FORGE.get(), (menu, playerInventory, title) ->
            new BloodForgeScreen((BloodForgeMenu) menu, playerInventory, title));
    }
}
