package com.teldelor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.teldelor.registry.ModItems;

import de.teamlapen.vampirism.api.VampirismAPI;
import java.util.List;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModList;
import top.theillusivec4.curios.api.CuriosApi;

/** Loads the mods (once a JVM) and starts a server by day, as the example host does. */
class Game {
    final MinecraftServer server;

    Game(String... without) {
        ModList.get().load(without);
        server = new MinecraftServer();
        server.getLevel().setDayTime(1000);
    }

    ServerPlayer join(String name) {
        ServerPlayer player = new ServerPlayer(server, name);
        server.getPlayerList().add(player);
        return player;
    }

    /** Runs the command, then checks what the player was told since the last check. */
    void expect(ServerPlayer player, String command, String... messages) throws Exception {
        if (command != null) server.runCommand(player, command);
        assertEquals(List.of(messages), player.messages);
        player.messages.clear();
    }

    /** A party of the leader and the members, with their messages cleared. */
    void party(ServerPlayer leader, ServerPlayer... members) throws Exception {
        server.runCommand(leader, "party create Crew");
        for (ServerPlayer member : members) {
            server.runCommand(leader, "party invite " + member.getName().getString());
            server.runCommand(member, "party accept");
        }
        server.getPlayerList().getPlayers().forEach(player -> player.messages.clear());
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.tick();
    }

    float damageTaken(ServerPlayer player, String msgId, ServerPlayer attacker) {
        float before = player.getHealth();
        player.hurt(new DamageSource(msgId, attacker), 4);
        return before - player.getHealth();
    }

    /** A vampire of that level wearing a new ring, ticked once. */
    ItemStack wearRing(ServerPlayer player, int vampireLevel) {
        VampirismAPI.vampirePlayer(player).setLevel(vampireLevel);
        ItemStack ring = new ItemStack(ModItems.RING.get());
        CuriosApi.getCuriosInventory(player).orElseThrow().equip(ring);
        tick(1);
        return ring;
    }
}
