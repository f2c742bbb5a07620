/*
 * Registers the blood forge menu type, whose factory builds a BloodForgeMenu from the window id,
 * the player inventory and optional extra network data. When that data carries a position that
 * resolves to a forge block entity, the menu is bound to it; otherwise it gets a menu with no
 * forge attached.
 */
package com.teldelor.registry;

import com.teldelor.blocks.entity.BloodForgeBlockEntity;
import com.teldelor.menu.BloodForgeMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModMenus {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(Registries.MENU, "teldelor");

    public static final DeferredHolder<MenuType<?>, MenuType<BloodForgeMenu>> BLOOD_FORGE =
            MENUS.register("blood_forge",
                    () -> IMenuTypeExtension.create((windowId, inv, extraData) -> {
                        // With no extra data there is no position to read, so the menu is built
                        // without a forge.
                        if (extraData == null) {
                            return new BloodForgeMenu(windowId, inv);
                        }
                        // The position has to be the first thing in the extra data, because it is
                        // read straight from the buffer.
                        BlockPos pos = extraData.readBlockPos();
                        BlockEntity be = inv.player.level().getBlockEntity(pos);
                        // If the block entity at that position is missing or is not a forge, the
                        // code falls through to the unbound menu below.
                        if (be instanceof BloodForgeBlockEntity forge) {
                            return new BloodForgeMenu(windowId, inv, forge);
                        }
                        return new BloodForgeMenu(windowId, inv);
                    }));

    public static void register(IEventBus modEventBus) {
        MENUS.register(modEventBus);
    }
}
