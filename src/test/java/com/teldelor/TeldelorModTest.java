/*
 * Checks end to end that loading the mod fills each registry with its expected keys and that a
 * party command answers with its colored confirmation. It also checks that using a placed blood
 * forge opens the forge menu together with its screen. A second test checks that the creative tab
 * takes its title and item names from the language file, in order.
 */
package com.teldelor;

import static org.junit.jupiter.api.Assertions.*;

import com.teldelor.client.screen.BloodForgeScreen;
import com.teldelor.registry.ModBlocks;
import com.teldelor.registry.ModCreativeTabs;
import com.teldelor.registry.ModMenus;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.phys.BlockHitResult;
import org.junit.jupiter.api.Test;

class TeldelorModTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own Game.
     */
    private final Game game = new Game();

    @Test
    void loadingRegistersTheContentTheCommandAndTheScreen() throws Exception {
        // The key sets are listed in the order data components, blocks, items, block entity types,
        // menus and creative tabs, so each bracket in the expected string belongs to one registry.
        assertEquals("[[teldelor:ring_level, teldelor:ring_max_level, teldelor:ring_stars], [teldelor:blood_forge], "
                + "[teldelor:ring_of_eternal_dusk, teldelor:blood_forge], [teldelor:blood_forge], [teldelor:blood_forge], "
                + "[teldelor:vampirism_rings_tab]]", List.of(Registries.DATA_COMPONENT_TYPE.keySet(), Registries.BLOCK.keySet(),
                Registries.ITEM.keySet(), Registries.BLOCK_ENTITY_TYPE.keySet(), Registries.MENU.keySet(), Registries.CREATIVE_MODE_TAB.keySet()).toString());
        ServerPlayer player = game.join("starter");
        game.expect(player, "party create Start", "§aParty created: Start");
        BlockPos pos = new BlockPos(0, 60, 0);
        game.server.getLevel().setBlock(pos, ModBlocks.BLOOD_FORGE.get().defaultBlockState(), 3);
        game.server.getLevel().getBlockState(pos).useWithoutItem(game.server.getLevel(), player, new BlockHitResult(pos));
        assertSame(ModMenus.BLOOD_FORGE.get(), player.containerMenu.getType());
        assertInstanceOf(BloodForgeScreen.class, player.screen);
    }

    @Test
    void creativeTabIsTitledFromTheLangFileWithTheRingThenTheForge() {
        CreativeModeTab tab = ModCreativeTabs.VAMPIRISM_RINGS_TAB.get();
        assertEquals("Teldelor", tab.getDisplayName().getString());
        // Order matters here: the ring must come before the forge.
        assertEquals(List.of("Ring of Eternal Dusk", "Blood Forge"), tab.getDisplayItems().stream().map(stack -> stack.getHoverName().getString()).toList());
    }
}
