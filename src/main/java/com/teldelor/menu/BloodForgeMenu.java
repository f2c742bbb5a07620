package com.teldelor.menu;

import com.teldelor.blocks.entity.BloodForgeBlockEntity;
import com.teldelor.registry.ModBlocks;
import com.teldelor.registry.ModMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public class BloodForgeMenu extends AbstractContainerMenu {

    private final BloodForgeBlockEntity forge;

    /**
     * The inventory and hotbar lie between the star column and the progress bar of the screen.
     */
    public BloodForgeMenu(int containerId, Inventory playerInventory, BloodForgeBlockEntity forge) {
        super(ModMenus.BLOOD_FORGE.get(), containerId);
        this.forge = forge;
        addSlot(new Slot(forge, 0, 120, 40));
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                addSlot(new Slot(playerInventory, col + row * 9 + 9, 48 + col * 18, 128 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            addSlot(new Slot(playerInventory, col, 48 + col * 18, 186));
        }
    }

    /**
     * Used when there is no forge to show: the menu holds an empty, unplaced forge, so the screen
     * can still read it.
     */
    public BloodForgeMenu(int containerId, Inventory playerInventory) {
        this(containerId, playerInventory,
                new BloodForgeBlockEntity(BlockPos.ZERO, ModBlocks.BLOOD_FORGE.get().defaultBlockState()));
    }

    public BloodForgeBlockEntity getForge() {
        return forge;
    }

    @Override
    public boolean stillValid(Player player) {
        return forge.stillValid(player);
    }
}
