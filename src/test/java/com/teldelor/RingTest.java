/*
 * Checks the ring's effects end to end on a server set to day. `Game.wearRing` sets a vampire
 * level, equips a new ring through curios and ticks once, so the ring has taken its level before
 * the checks run. Damage is measured as the health lost from a hit of 4. The tests cover sun
 * damage reduction, harmful effect removal, level-ups and their announcement, tooltip lines,
 * cancelled magic between party members, and the compatibility helpers.
 */
package com.teldelor;

import static org.junit.jupiter.api.Assertions.*;

import com.teldelor.compat.CuriosCompat;
import com.teldelor.compat.VampirismCompat;
import com.teldelor.items.RingOfEternalDuskItem;
import com.teldelor.registry.ModBlocks;
import com.teldelor.registry.ModItems;

import de.teamlapen.vampirism.api.VampirismAPI;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.SlotContext;

class RingTest {
    private final Game game = new Game();

    /**
     * A ring only carried in the inventory, or worn by a level-0 player, changes nothing. A
     * level-2 ring halves "onFire", a level-6 ring blocks "inFire" fully, and "generic" is never
     * reduced. After a forge is placed at (0, 70, 0), the full 4 is taken again, and once more
     * after moving to (3, 64, 0) at night.
     */
    @Test
    void sunDamageIsReducedForAVampireWearingTheRingInTheSun() {
        ServerPlayer vampire = game.join("vamp"), elder = game.join("elder"), carrier = game.join("carrier"), human = game.join("human");
        game.wearRing(vampire, 2);
        game.wearRing(elder, 6);
        game.wearRing(human, 0);
        VampirismAPI.vampirePlayer(carrier).setLevel(3);
        carrier.getInventory().add(new ItemStack(ModItems.RING.get()));
        assertEquals(4, game.damageTaken(carrier, "onFire", null));
        assertEquals(4, game.damageTaken(human, "onFire", null));
        assertEquals(2, game.damageTaken(vampire, "onFire", null), 1e-4);
        assertEquals(0, game.damageTaken(elder, "inFire", null));
        assertEquals(4, game.damageTaken(vampire, "generic", null));
        game.server.getLevel().setBlock(new BlockPos(0, 70, 0), ModBlocks.BLOOD_FORGE.get().defaultBlockState(), 3);
        assertEquals(4, game.damageTaken(vampire, "onFire", null));
        vampire.setPos(3, 64, 0);
        game.server.getLevel().setDayTime(13000);
        assertEquals(4, game.damageTaken(vampire, "onFire", null));
    }

    @Test
    void ringOfLevelFiveRemovesHarmfulEffectsInTheSun() {
        ServerPlayer young = game.join("young"), old = game.join("old");
        game.wearRing(young, 4);
        game.wearRing(old, 5);
        // Both players get every effect in `MobEffects.BY_NAME`, and one tick lets the rings act.
        for (ServerPlayer player : List.of(young, old)) MobEffects.BY_NAME.values().forEach(player::addEffect);
        game.tick(1);
        // A level-4 ring leaves seven effects, while a level-5 ring leaves only regeneration.
        assertEquals(7, young.getActiveEffects().size());
        assertEquals(List.of(MobEffects.REGENERATION), List.copyOf(old.getActiveEffects()));
    }

    /**
     * Equipping sets the ring to level 2 without a message. A later rise to level 4 is announced
     * only on a game time divisible by 20, with two sounds and 20 particles. A drop to level 1
     * does not lower the ring, and a "necklace" slot refuses it.
     */
    @Test
    void ringLevelsUpSilentlyOnEquipThenAnnouncedEveryTwentyTicksAndNeverDown() throws Exception {
        ServerPlayer player = game.join("riser");
        ItemStack ring = game.wearRing(player, 2);
        assertEquals(2, RingOfEternalDuskItem.getRingLevel(ring));
        VampirismAPI.vampirePlayer(player).setLevel(4);
        // Ticks until the game time modulo 20 is 19; for example, from time 5 it runs 14 ticks to
        // reach 19, so the single tick that follows lands on a multiple of 20.
        game.tick((int) (19 - game.server.getLevel().getGameTime() % 20));
        game.expect(player, null);
        game.tick(1);
        assertEquals(4, RingOfEternalDuskItem.getMaxRingLevel(ring));
        game.expect(player, null, "§5§oYour Ring of Eternal Dusk has grown stronger...");
        assertEquals(List.of("entity.player.levelup", "block.amethyst_block.chime"), player.sounds);
        assertEquals(20, game.server.getLevel().particles.size());
        VampirismAPI.vampirePlayer(player).setLevel(1);
        game.tick(20);
        assertEquals(4, RingOfEternalDuskItem.getRingLevel(ring));
        assertFalse(((RingOfEternalDuskItem) ring.getItem()).canEquip(new SlotContext("necklace", player, 0), ring));
    }

    /**
     * A new ring reads as unbound with 20%. At level 3, with a maximum of 5 and five stars, it
     * shows the stars, both levels, 75% and the ascended line. The two direct calls fix
     * `calculateReduction(3, 4)` at 0.73 and `calculateReduction(5, 3)` at 1.0.
     */
    @Test
    void tooltipShowsStarsLevelMaxReductionAndAscension() {
        ItemStack ring = new ItemStack(ModItems.RING.get());
        assertEquals(List.of("§7§oUnbound - equip as a vampire to awaken", "§7Sun Damage Reduction: §a20%"), tooltip(ring));
        RingOfEternalDuskItem.setRingLevel(ring, 3);
        RingOfEternalDuskItem.setMaxRingLevel(ring, 5);
        RingOfEternalDuskItem.setRingStars(ring, 5);
        assertEquals(List.of("§6★★★★★", "§7Vampire Level: §53", "§8(Max: 5)", "§7Sun Damage Reduction: §a75%",
                "§5§kA§r §dAscended Artifact §5§kA"), tooltip(ring));
        assertEquals(0.73f, RingOfEternalDuskItem.calculateReduction(3, 4), 1e-6);
        assertEquals(1.0f, RingOfEternalDuskItem.calculateReduction(5, 3));
    }

    /**
     * Passes a null context, and `getString` keeps the § codes, so the expected lines include
     * them.
     */
    private static List<String> tooltip(ItemStack ring) {
        List<Component> lines = new ArrayList<>();
        ring.getItem().appendHoverText(ring, null, lines, TooltipFlag.NORMAL);
        return lines.stream().map(Component::getString).toList();
    }

    /**
     * "magic" and "irons_spellbooks.fire" from a party member deal 0, but "generic" from a member
     * and "magic" against a player outside the party deal the full 4.
     */
    @Test
    void magicBetweenPartyMembersIsCanceled() throws Exception {
        ServerPlayer ally = game.join("ally"), friend = game.join("friend"), stranger = game.join("stranger");
        game.party(ally, friend);
        assertEquals(0, game.damageTaken(ally, "magic", friend));
        assertEquals(0, game.damageTaken(friend, "irons_spellbooks.fire", ally));
        assertEquals(4, game.damageTaken(friend, "generic", ally));
        assertEquals(4, game.damageTaken(stranger, "magic", ally));
    }

    /**
     * The compatibility helpers see a level-1 wearer as a vampire wearing the ring, and a player
     * who never joined the faction as neither.
     */
    @Test
    void compatCallsAnswerPerTheirCode() {
        ServerPlayer vampire = game.join("fang"), human = game.join("plain");
        ItemStack ring = game.wearRing(vampire, 1);
        assertTrue(VampirismCompat.isVampireFaction(vampire));
        assertFalse(VampirismCompat.isVampireFaction(human));
        assertTrue(CuriosCompat.hasRing(vampire, ring));
        assertFalse(CuriosCompat.hasRing(human, ring));
    }
}
