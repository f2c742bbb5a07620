/*
 * Builds the /party command tree and routes each subcommand to a handler that forwards to
 * PartyManager. Every handler first requires the command source to be a ServerPlayer and returns 0
 * otherwise; once a player is found, it returns 1 even when it only sends an error message.
 * Disband and kick make their own leadership checks by comparing the party leader's UUID with the
 * caller's, while create, invite, accept and leave do no checks of their own here.
 */
package com.teldelor.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.teldelor.party.PartyManager;

import java.util.HashSet;
import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class PartyCommand {
    
    /**
     * create takes a single word, so the parser rejects names containing spaces; invite and kick
     * each take one player selector.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
            Commands.literal("party")
                .then(Commands.literal("create")
                    .then(Commands.argument("name", StringArgumentType.word())
                        .executes(PartyCommand::createParty)))
                .then(Commands.literal("invite")
                    .then(Commands.argument("player", EntityArgument.player())
                        .executes(PartyCommand::invitePlayer)))
                .then(Commands.literal("accept")
                    .executes(PartyCommand::acceptInvite))
                .then(Commands.literal("leave")
                    .executes(PartyCommand::leaveParty))
                .then(Commands.literal("disband")
                    .executes(PartyCommand::disbandParty))
                .then(Commands.literal("list")
                    .executes(PartyCommand::listParty))
                .then(Commands.literal("kick")
                    .then(Commands.argument("player", EntityArgument.player())
                        .executes(PartyCommand::kickPlayer)))
        );
    }
    
    private static int createParty(CommandContext<CommandSourceStack> context) {
        if (context.getSource().getEntity() instanceof ServerPlayer player) {
            String name = StringArgumentType.getString(context, "name");
            PartyManager.createParty(player, name);
            return 1;
        }
        return 0;
    }
    
    private static int invitePlayer(CommandContext<CommandSourceStack> context) {
        if (context.getSource().getEntity() instanceof ServerPlayer player) {
            try {
                // getPlayer throws when the selector matches no online player, and the catch turns
                // this into a chat message instead of a command error.
                ServerPlayer target = EntityArgument.getPlayer(context, "player");
                PartyManager.invitePlayer(player, target);
            } catch (Exception e) {
                player.sendSystemMessage(Component.literal("§cPlayer not found!"));
            }
            return 1;
        }
        return 0;
    }
    
    private static int acceptInvite(CommandContext<CommandSourceStack> context) {
        if (context.getSource().getEntity() instanceof ServerPlayer player) {
            PartyManager.acceptInvite(player);
            return 1;
        }
        return 0;
    }
    
    private static int leaveParty(CommandContext<CommandSourceStack> context) {
        if (context.getSource().getEntity() instanceof ServerPlayer player) {
            PartyManager.leaveParty(player);
            return 1;
        }
        return 0;
    }
    
    private static int disbandParty(CommandContext<CommandSourceStack> context) {
        if (context.getSource().getEntity() instanceof ServerPlayer player) {
            PartyManager.Party party = PartyManager.getParty(player);
            // A caller who is in no party gets the same not-leader message as a member who is not
            // the leader.
            if (party != null && party.getLeader().equals(player.getUUID())) {
                // Remove all members from party
                for (UUID memberId : new HashSet<>(party.getMembers())) {
                    ServerPlayer member = player.getServer().getPlayerList().getPlayer(memberId);
                    if (member != null) {
                        PartyManager.leaveParty(member);
                    }
                }
            } else {
                player.sendSystemMessage(Component.literal("§cYou are not the party leader!"));
            }
            return 1;
        }
        return 0;
    }
    
    private static int listParty(CommandContext<CommandSourceStack> context) {
        if (context.getSource().getEntity() instanceof ServerPlayer player) {
            PartyManager.Party party = PartyManager.getParty(player);
            if (party == null) {
                player.sendSystemMessage(Component.literal("§cYou are not in a party!"));
                return 1;
            }

            // The section-sign codes set colors: 6 is gold for the header and 7 is gray for the
            // member lines.
            player.sendSystemMessage(Component.literal("§6=== Party: " + party.getName() + " ==="));
            // Each member is looked up among online players by UUID; a member who is not online is
            // listed as Offline, and the leader's line gets a yellow [Leader] tag.
            for (UUID memberId : party.getMembers()) {
                ServerPlayer member = player.getServer().getPlayerList().getPlayer(memberId);
                String name = member != null ? member.getName().getString() : "Offline";
                String role = memberId.equals(party.getLeader()) ? " §e[Leader]" : "";
                player.sendSystemMessage(Component.literal("§7- " + name + role));
            }
            return 1;
        }
        return 0;
    }

    private static int kickPlayer(CommandContext<CommandSourceStack> context) {
        if (context.getSource().getEntity() instanceof ServerPlayer player) {
            try {
                ServerPlayer target = EntityArgument.getPlayer(context, "player");
                PartyManager.Party party = PartyManager.getParty(player);

                // The leader check runs before the membership check, so a non-leader trying to
                // kick anyone gets the not-leader message. Kicking reuses leaveParty on the
                // target.
                if (party == null || !party.getLeader().equals(player.getUUID())) {
                    player.sendSystemMessage(Component.literal("§cYou are not the party leader!"));
                    return 1;
                }

                if (!party.isMember(target.getUUID())) {
                    player.sendSystemMessage(Component.literal("§cPlayer is not in your party!"));
                    return 1;
                }

                PartyManager.leaveParty(target);
                player.sendSystemMessage(Component.literal("§aKicked " + target.getName().getString()));
            } catch (Exception e) {
                player.sendSystemMessage(Component.literal("§cPlayer not found!"));
            }
            return 1;
        }
        return 0;
    }
}
