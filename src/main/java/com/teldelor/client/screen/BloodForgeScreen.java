/*
 * Draws the forge menu: a 256-by-256 background texture, a purple progress bar while the forge is
 * processing, and, when the slot holds a ring, five star slots and a level label. Each frame it
 * reads state from the block entity returned by menu.getForge() rather than keeping its own copy.
 */
package com.teldelor.client.screen;

import com.teldelor.blocks.entity.BloodForgeBlockEntity;
import com.teldelor.items.RingOfEternalDuskItem;
import com.teldelor.menu.BloodForgeMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class BloodForgeScreen extends AbstractContainerScreen<BloodForgeMenu> {

    private static final ResourceLocation GUI_TEXTURE =
        ResourceLocation.fromNamespaceAndPath("teldelor", "textures/gui/blood_forge.png");

    public BloodForgeScreen(BloodForgeMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.imageWidth = 256;
        this.imageHeight = 256;
        // Moving the title and inventory labels to y 9999 places them far outside the 256-pixel
        // panel, so the default labels are not visible.
        this.inventoryLabelY = 9999;
        this.titleLabelY = 9999;
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        graphics.blit(GUI_TEXTURE, leftPos, topPos, 0, 0, imageWidth, imageHeight);

        // Draw progress bar when processing
        BloodForgeBlockEntity forge = menu.getForge();
        ItemStack ring = forge.getInputRing();

        if (forge.isProcessing()) {
            int progress = forge.getProgress();
            int maxProgress = forge.getMaxProgress();
            // The float cast keeps the ratio from truncating to 0; e.g. progress 100 of 200 gives
            // 0.5 * 176 = 88 pixels, and a full bar is 176 pixels wide, starting 40 pixels in from
            // the left edge.
            int barWidth = (int) ((float) progress / maxProgress * 176);

            // Draw progress bar at bottom
            int barX = leftPos + 40;
            int barY = topPos + 210;
            graphics.fill(barX, barY, barX + barWidth, barY + 16, 0xFF8B00FF);
        }

        // Draw ring info if ring present
        if (!ring.isEmpty() && ring.getItem() instanceof RingOfEternalDuskItem) {
            int stars = RingOfEternalDuskItem.getRingStars(ring);
            int level = RingOfEternalDuskItem.getRingLevel(ring);

            // Draw star indicators on left side
            int[] yOffsets = {20, 60, 100, 140, 180}; // Y positions for 5 star slots
            // Slots below the star count are drawn as 16-pixel gold squares and the rest as larger
            // 20-pixel translucent black squares; e.g. 2 stars fills the slots at y offsets 20 and
            // 60.
            for (int i = 0; i < 5; i++) {
                int starCenterY = topPos + yOffsets[i];
                int starCenterX = leftPos + 24;

                // Draw background for star slot
                if (i < stars) {
                    // Filled star
                    graphics.fill(starCenterX - 8, starCenterY - 8, starCenterX + 8, starCenterY + 8, 0xFFFFD700); // Gold
                } else {
                    // Empty star - translucent black
                    graphics.fill(starCenterX - 10, starCenterY - 10, starCenterX + 10, starCenterY + 10, 0xDD000000);
                }
            }

            // Show level text
            if (level > 0) {
                String levelText = "Lv." + level;
                graphics.drawString(font, levelText,
                    leftPos + 140, topPos + 88, 0xFF8B00FF, true);
            }

        }
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.render(graphics, mouseX, mouseY, partialTick);
        // Tooltips are drawn after super.render so they appear above the slots and the background.
        this.renderTooltip(graphics, mouseX, mouseY);
    }
}
