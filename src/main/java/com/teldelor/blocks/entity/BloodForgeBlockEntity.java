/*
 * Holds one item slot that adds a star to a RingOfEternalDuskItem after a timed run, and serves as
 * both the container and the menu provider for the forge. Placing a ring through setItem calls
 * startProcessing, which arms the run unless the ring already has five stars. The static tick then
 * advances progress on the server and calls finishCrafting once progress reaches maxProgress.
 * Removing or clearing the slot resets the run, and saveAdditional/loadAdditional persist the
 * slot, progress and flag so a run in progress continues after reload.
 */
package com.teldelor.blocks.entity;

import com.teldelor.items.RingOfEternalDuskItem;
import com.teldelor.menu.BloodForgeMenu;
import com.teldelor.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BloodForgeBlockEntity extends BlockEntity implements Container, MenuProvider {
    
    /**
     * The backing slot overrides setChanged to mark this block entity dirty, so any change to the
     * slot's contents is included in the next save.
     */
    private final SimpleContainer container = new SimpleContainer(1) {
        @Override
        public void setChanged() {
            BloodForgeBlockEntity.this.setChanged();
        }
    };
    
    /**
     * Counts server ticks toward maxProgress; set back to 0 when a run starts or finishes, and
     * when the slot is emptied.
     */
    private int progress = 0;
    private int maxProgress = 200; // 10 seconds
    private boolean processing = false;
    
    public BloodForgeBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.BLOOD_FORGE.get(), pos, blockState);
    }
    
    /**
     * Only the server advances progress, so a client copy never completes a run by itself. With
     * the default maxProgress of 200, a run started at 0 finishes on the 200th tick in which it is
     * still processing and the slot is not empty.
     */
    public static void tick(Level level, BlockPos pos, BlockState state, BloodForgeBlockEntity entity) {
        if (level.isClientSide) {
            return;
        }
        
        if (entity.processing && !entity.container.getItem(0).isEmpty()) {
            entity.progress++;
            
            if (entity.progress >= entity.maxProgress) {
                entity.finishCrafting();
            }
            
            // Marked dirty on every running tick so the current progress is part of the next save.
            entity.setChanged();
        }
    }
    
    public void startProcessing() {
        ItemStack ring = container.getItem(0);
        
        // Non-ring items never start a run; a ring with 4 stars starts one, while a ring with 5
        // returns without changing the flag or progress.
        if (!ring.isEmpty() && ring.getItem() instanceof RingOfEternalDuskItem) {
            int stars = RingOfEternalDuskItem.getRingStars(ring);
            
            // Check if ring at max stars
            if (stars >= 5) {
                return;
            }
            
            processing = true;
            progress = 0;
            setChanged();
        }
    }
    
    private void finishCrafting() {
        ItemStack ring = container.getItem(0);
        // Stars are re-read and capped at 5 again here; e.g. a ring at 3 stars becomes 4 and
        // processing stops, so each further star needs another startProcessing call.
        int currentStars = RingOfEternalDuskItem.getRingStars(ring);
        
        // Upgrade ring
        if (currentStars < 5) {
            RingOfEternalDuskItem.setRingStars(ring, currentStars + 1);
        }
        
        // Reset progress
        progress = 0;
        processing = false;
        setChanged();
    }
    
    @Override
    public Component getDisplayName() {
        return Component.literal("Blood Forge");
    }
    
    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory playerInventory, Player player) {
        return new BloodForgeMenu(containerId, playerInventory, this);
    }
    
    // Container implementation
    @Override
    public int getContainerSize() {
        return container.getContainerSize();
    }
    
    @Override
    public boolean isEmpty() {
        return container.isEmpty();
    }
    
    @Override
    public ItemStack getItem(int slot) {
        return container.getItem(slot);
    }
    
    @Override
    public ItemStack removeItem(int slot, int amount) {
        // A partial removal keeps progress; the run is reset only when the slot ends up empty.
        ItemStack result = container.removeItem(slot, amount);
        if (container.isEmpty()) {
            processing = false;
            progress = 0;
        }
        return result;
    }
    
    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        processing = false;
        progress = 0;
        return container.removeItemNoUpdate(slot);
    }
    
    @Override
    public void setItem(int slot, ItemStack stack) {
        container.setItem(slot, stack);
        // Only rings trigger startProcessing; any other item is stored without starting a run.
        if (!stack.isEmpty() && stack.getItem() instanceof RingOfEternalDuskItem) {
            startProcessing();
        }
    }
    
    @Override
    public boolean stillValid(Player player) {
        // A squared distance under 64 means the player must stay within 8 blocks of the block's
        // center for the menu to stay open.
        return player.distanceToSqr(worldPosition.getCenter()) < 64.0;
    }
    
    @Override
    public void clearContent() {
        container.clearContent();
        processing = false;
        progress = 0;
    }
    
    // Getters for GUI
    public boolean isProcessing() {
        return processing;
    }
    
    public int getProgress() {
        return progress;
    }
    
    public int getMaxProgress() {
        return maxProgress;
    }
    
    public ItemStack getInputRing() {
        return container.getItem(0);
    }
    
    // NBT
    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.put("Container", container.createTag(registries));
        tag.putInt("Progress", progress);
        tag.putBoolean("Processing", processing);
    }
    
    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        if (tag.contains("Container")) {
            container.fromTag(tag.getList("Container", Tag.TAG_COMPOUND), registries);
        }
        // Absent keys read as 0 and false, so data saved without them loads as an idle forge.
        progress = tag.getInt("Progress");
        processing = tag.getBoolean("Processing");
    }
}
