// Stand-in for Vampirism's IVampirePlayer.
package de.teamlapen.vampirism.api.entity.player.vampire;

public interface IVampirePlayer {
    int getLevel();

    void setLevel(int level);
}
