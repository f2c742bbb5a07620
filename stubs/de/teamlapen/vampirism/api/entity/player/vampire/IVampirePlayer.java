// Stand-in for Vampirism's IVampirePlayer: a player's vampire level, which the host sets.
package de.teamlapen.vampirism.api.entity.player.vampire;

public interface IVampirePlayer {
    int getLevel();

    void setLevel(int level);
}
