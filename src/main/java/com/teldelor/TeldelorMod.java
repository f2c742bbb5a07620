/*
 * Entry point the mod loader builds with the mod event bus. It hooks each deferred registry onto
 * that bus, with blocks before items because the forge's block item reads the forge block. It then
 * puts the sun protection handler, the spell compatibility handler and the command listener on the
 * game bus.
 */
package com.teldelor;

import com.teldelor.commands.PartyCommand;
import com.teldelor.compat.IronsSpellsCompat;
import com.teldelor.events.SunProtectionHandler;
import com.teldelor.registry.ModBlockEntities;
import com.teldelor.registry.ModBlocks;
import com.teldelor.registry.ModCreativeTabs;
import com.teldelor.registry.ModDataComponents;
import com.teldelor.registry.ModItems;
import com.teldelor.registry.ModMenus;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@Mod("teldelor")
public class TeldelorMod {

    public TeldelorMod(IEventBus modEventBus) {
        ModDataComponents.register(modEventBus);
        ModBlocks.register(modEventBus);
        ModItems.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModMenus.register(modEventBus);
        ModCreativeTabs.register(modEventBus);

        NeoForge.EVENT_BUS.register(new SunProtectionHandler());
        NeoForge.EVENT_BUS.register(new IronsSpellsCompat());
        NeoForge.EVENT_BUS.addListener(this::registerCommands);
    }

    /**
     * Runs whenever the game asks for commands, including after a reload, and adds the /party tree
     * to the dispatcher it is handed.
     */
    private void registerCommands(RegisterCommandsEvent event) {
        PartyCommand.register(event.getDispatcher());
    }
}
