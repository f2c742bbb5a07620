// Stand-in for Minecraft's server.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import top.theillusivec4.curios.api.CuriosApi;

public class MinecraftServer {
    private final Level level = new Level();
    private final PlayerList playerList = new PlayerList();
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public MinecraftServer() { NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher)); }
    public Level getLevel() { return level; }
    public PlayerList getPlayerList() { return playerList; }

    public int runCommand(ServerPlayer player, String command) throws CommandSyntaxException {
        return dispatcher.execute(command, new CommandSourceStack(player));
    }

    /**
     * Posts only PlayerTickEvent.Post, whereas NeoForge also posts PlayerTickEvent.Pre on each
     * player tick.
     */
    public void tick() {
        level.tick();
        for (ServerPlayer player : playerList.getPlayers()) {
            if (player.containerMenu != null && !player.containerMenu.stillValid(player)) {
                player.closeContainer();
            }
            NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
            CuriosApi.getCuriosInventory(player).orElseThrow().tick();
        }
    }

    public void reload() { playerList.getPlayers().forEach(ServerPlayer::closeContainer); level.reload(); }
}
