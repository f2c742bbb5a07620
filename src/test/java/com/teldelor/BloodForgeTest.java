/*
 * Drives a real forge through its menu. Each test places a forge at `POS`, has the player "smith"
 * use it to open the menu, and works through slot 0 of that menu with a level-2 ring. Tests
 * advance the server tick by tick and then read the forge's progress and the ring's stars, or
 * render the screen and count pixels. Together they cover the 200-tick star cycle, the reset on
 * removal, persistence across a reload, the distance limit and the drawn bar, stars and level.
 */
package com.teldelor;

import static org.junit.jupiter.api.Assertions.*;

import com.teldelor.blocks.entity.BloodForgeBlockEntity;
import com.teldelor.items.RingOfEternalDuskItem;
import com.teldelor.registry.ModBlocks;
import com.teldelor.registry.ModItems;

import java.awt.image.BufferedImage;
import java.util.stream.IntStream;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import org.junit.jupiter.api.Test;

class BloodForgeTest {
    private static final BlockPos POS = new BlockPos(2, 64, 0);
    private final Game game = new Game();
    private final Level level = game.server.getLevel();
    private final ServerPlayer smith = game.join("smith");
    private final ItemStack ring = new ItemStack(ModItems.RING.get());
    private final Slot slot;

    /**
     * The order matters: the block must exist before it is used, and the menu must be open before
     * its slot 0 can be read.
     */
    BloodForgeTest() {
        level.setBlock(POS, ModBlocks.BLOOD_FORGE.get().defaultBlockState(), 3);
        level.getBlockState(POS).useWithoutItem(level, smith, new BlockHitResult(POS));
        slot = smith.containerMenu.slots.get(0);
        RingOfEternalDuskItem.setRingLevel(ring, 2);
    }

    private BloodForgeBlockEntity forge() {
        return (BloodForgeBlockEntity) level.getBlockEntity(POS);
    }

    /**
     * A star appears on the 200th tick, not the 199th, and processing then stops. Putting back a
     * ring that already has five stars does not start processing again.
     */
    @Test
    void ringGetsOneStarEachCycleUpToFive() {
        slot.set(ring);
        game.tick(199);
        assertEquals(0, RingOfEternalDuskItem.getRingStars(ring));
        game.tick(1);
        assertEquals(1, RingOfEternalDuskItem.getRingStars(ring));
        assertFalse(forge().isProcessing());
        RingOfEternalDuskItem.setRingStars(ring, 5);
        // Removing the ring and setting it back is how a reinsertion is simulated.
        slot.set(slot.remove(1));
        assertFalse(forge().isProcessing());
    }

    /**
     * Removing the ring halfway through drops progress to 0, and a forge item in the slot never
     * starts processing.
     */
    @Test
    void takingTheRingOutResetsAndOtherItemsDoNothing() {
        slot.set(ring);
        game.tick(100);
        slot.remove(1);
        assertEquals(0, forge().getProgress());
        slot.set(new ItemStack(ModItems.BLOOD_FORGE_ITEM.get()));
        assertFalse(forge().isProcessing());
    }

    /**
     * The reload closes smith's menu, but the block entity keeps its 50 ticks of progress, its
     * processing state and its ring with 3 stars.
     */
    @Test
    void progressAndStarsSurviveAReloadWhichClosesTheMenu() {
        RingOfEternalDuskItem.setRingStars(ring, 3);
        slot.set(ring);
        game.tick(50);
        game.server.reload();
        assertNull(smith.containerMenu);
        assertEquals(50, forge().getProgress());
        assertTrue(forge().isProcessing());
        assertEquals(3, RingOfEternalDuskItem.getRingStars(forge().getInputRing()));
    }

    /**
     * The forge sits at x = 2; at x = 10.4 the menu survives a tick, and at x = 10.5 the next tick
     * closes it.
     */
    @Test
    void menuClosesEightBlocksAway() {
        smith.setPos(10.4, 64, 0.5);
        game.tick(1);
        assertNotNull(smith.containerMenu);
        smith.setPos(10.5, 64, 0.5);
        game.tick(1);
        assertNull(smith.containerMenu);
    }

    /**
     * After 100 of 200 ticks, row 220 holds 88 pixels of the bar's color, and the two stars fill
     * 16 by 16 pixels each. The 40 by 12 area at (140, 88) is not all background, because the
     * level text is drawn there. With the ring removed, the bar and the text are gone.
     */
    @Test
    void screenDrawsTheBarTheGoldStarsAndTheLevel() {
        RingOfEternalDuskItem.setRingStars(ring, 2);
        slot.set(ring);
        game.tick(100);
        BufferedImage image = render();
        assertEquals(88, count(image, 0, 220, 256, 1, 0xFF8B00FF));
        assertEquals(2 * 16 * 16, count(image, 0, 0, 256, 256, 0xFFFFD700));
        assertTrue(count(image, 140, 88, 40, 12, 0xFFC6C6C6) < 40 * 12);
        RingOfEternalDuskItem.setRingLevel(ring, 0);
        slot.remove(1);
        image = render();
        assertEquals(0, count(image, 0, 220, 256, 1, 0xFF8B00FF));
        assertEquals(40 * 12, count(image, 140, 88, 40, 12, 0xFFC6C6C6));
    }

    private BufferedImage render() {
        GuiGraphics graphics = new GuiGraphics(256, 256);
        smith.screen.init(256, 256);
        smith.screen.render(graphics, 0, 0, 0);
        return graphics.image;
    }

    /**
     * Walks the rectangle row by row: index i maps to x0 + i % width and y0 + i / width, so with a
     * width of 40, i = 41 is (x0 + 1, y0 + 1).
     */
    private static long count(BufferedImage image, int x0, int y0, int width, int height, int argb) {
        return IntStream.range(0, width * height).filter(i -> image.getRGB(x0 + i % width, y0 + i / width) == argb).count();
    }
}
