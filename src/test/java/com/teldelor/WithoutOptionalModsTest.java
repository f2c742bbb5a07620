/*
 * Checks that with the two optional mod ids handed to Game, party members still take full magic
 * damage, a worn ring reports level 0, the player is not counted as a vampire, and fire still
 * hurts.
 */
package com.teldelor;

import static org.junit.jupiter.api.Assertions.*;

import com.teldelor.compat.VampirismCompat;
import com.teldelor.items.RingOfEternalDuskItem;

import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;

class WithoutOptionalModsTest {
    @Test
    void withoutIronsSpellsOrVampirismNothingIsProtected() throws Exception {
        Game game = new Game("irons_spellbooks", "vampirism");
        ServerPlayer ally = game.join("ally"), friend = game.join("friend");
        game.party(ally, friend);
        assertEquals(4, game.damageTaken(friend, "magic", ally));
        assertEquals(0, RingOfEternalDuskItem.getRingLevel(game.wearRing(ally, 3)));
        assertFalse(VampirismCompat.isVampireFaction(ally));
        assertEquals(4, game.damageTaken(ally, "onFire", null));
    }
}
