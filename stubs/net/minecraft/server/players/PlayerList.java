// Stand-in for Minecraft's PlayerList.
package net.minecraft.server.players;

import java.util.*;

import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final Map<UUID, ServerPlayer> players = new LinkedHashMap<>();

    public void add(ServerPlayer player) { players.put(player.getUUID(), player); }
    public void remove(ServerPlayer player) { players.remove(player.getUUID()); }
    /**
     * Returns a copy, whereas Minecraft returns its live list.
     */
    public List<ServerPlayer> getPlayers() { return new ArrayList<>(players.values()); }
    public ServerPlayer getPlayer(UUID uuid) { return players.get(uuid); }

    public ServerPlayer getPlayerByName(String name) {
        return players.values().stream().filter(p -> p.getName().getString().equals(name)).findFirst().orElse(null);
    }
}
