// Stand-in for Vampirism's VampirismAPI.
package de.teamlapen.vampirism.api;

import java.util.*;

import de.teamlapen.vampirism.api.entity.player.vampire.IVampirePlayer;
import de.teamlapen.vampirism.core.ModFactions;
import net.minecraft.world.entity.player.Player;

public class VampirismAPI {
    /**
     * Levels live in one static map keyed by UUID for the whole JVM, while Vampirism keeps them on
     * each player.
     */
    private static final Map<UUID, VampirePlayer> PLAYERS = new HashMap<>();

    public static IVampirePlayer vampirePlayer(Player player) {
        return PLAYERS.computeIfAbsent(player.getUUID(), id -> new VampirePlayer());
    }

    public static VampirePlayer factionPlayerHandler(Player player) {
        return PLAYERS.computeIfAbsent(player.getUUID(), id -> new VampirePlayer());
    }

    public static class VampirePlayer implements IVampirePlayer {
        private int level;

        @Override
        public int getLevel() { return level; }

        @Override
        public void setLevel(int level) { this.level = level; }
        public ModFactions.Faction getCurrentFaction() { return level > 0 ? ModFactions.VAMPIRE : null; }
    }
}
