/*
 * Keeps track of player parties and invites on the server, sending chat feedback for each action.
 * Two static maps hold the shared state: one maps every member's UUID to the same Party instance,
 * and one holds a single pending invite per target. A party is created, then the leader invites,
 * then the target accepts, which moves them out of any previous party. Leaving removes the player
 * and either notifies the others or disbands an emptied party. The combat-facing checks compare
 * parties by object identity.
 */
package com.teldelor.party;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class PartyManager {

    /**
     * Every member of a party has its own key here, and all of those keys point to one shared
     * Party object.
     */
    private static final Map<UUID, Party> playerParties = new ConcurrentHashMap<>();
    /**
     * Each target has at most one pending invite, so a newer invite to the same player replaces
     * the earlier one.
     */
    private static final Map<UUID, UUID> pendingInvites = new ConcurrentHashMap<>(); // target -> party id

    /**
     * The members set always starts with the leader, and the id is random per instance, which is
     * how invites find the party again.
     */
    public static class Party {
        private final UUID id;
        private final UUID leader;
        private final Set<UUID> members = ConcurrentHashMap.newKeySet();
        private String name;

        public Party(UUID leader, String name) {
            this.id = UUID.randomUUID();
            this.leader = leader;
            this.name = name;
            members.add(leader);
        }

        public UUID getId() { return id; }
        public UUID getLeader() { return leader; }
        /**
         * The view is read-only, but it reflects later addMember and removeMember calls.
         */
        public Set<UUID> getMembers() { return Collections.unmodifiableSet(members); }
        public String getName() { return name; }

        public void setName(String name) { this.name = name; }

        public boolean isMember(UUID playerId) { return members.contains(playerId); }

        public void addMember(UUID playerId) { members.add(playerId); }

        public void removeMember(UUID playerId) { members.remove(playerId); }

        public boolean isEmpty() { return members.isEmpty(); }

        public int size() { return members.size(); }
    }

    public static Party createParty(ServerPlayer leader, String name) {
        // The player leaves any current party first, so they never appear in two parties; their
        // old party's members are notified or it is disbanded.
        leaveParty(leader); // leave any existing party

        Party party = new Party(leader.getUUID(), name);
        playerParties.put(leader.getUUID(), party);
        leader.sendSystemMessage(Component.literal("§aParty created: " + name));
        return party;
    }

    public static void invitePlayer(ServerPlayer inviter, ServerPlayer target) {
        Party party = getParty(inviter);
        if (party == null) {
            inviter.sendSystemMessage(Component.literal("§cYou are not in a party!"));
            return;
        }

        if (!party.getLeader().equals(inviter.getUUID())) {
            inviter.sendSystemMessage(Component.literal("§cOnly the leader can invite!"));
            return;
        }

        // The invite stores the party id, not the Party object, so acceptInvite has to look the
        // party up again.
        pendingInvites.put(target.getUUID(), party.getId());
        target.sendSystemMessage(Component.literal(
            "§e" + inviter.getName().getString() + " invited you to party '" + party.getName() +
            "'. Type /party accept to join."
        ));
        inviter.sendSystemMessage(Component.literal("§aInvite sent to " + target.getName().getString()));
    }

    public static void acceptInvite(ServerPlayer player) {
        // The invite is removed before the lookup, so it is used up even when the party is no
        // longer found.
        UUID partyId = pendingInvites.remove(player.getUUID());
        if (partyId == null) {
            player.sendSystemMessage(Component.literal("§cNo pending invites!"));
            return;
        }

        // Find party by id
        for (Party party : playerParties.values()) {
            // This scans every member entry; a party can only be found while at least one member
            // still maps to it.
            if (party.getId().equals(partyId)) {
                // Leaving first drops the player's old mapping, and the put below then points them
                // at the new party.
                leaveParty(player);
                party.addMember(player.getUUID());
                playerParties.put(player.getUUID(), party);

                // Notify all members
                for (UUID memberId : party.getMembers()) {
                    // The joiner was added just above, so they get the join message too; offline
                    // members return null and are skipped.
                    ServerPlayer member = player.getServer().getPlayerList().getPlayer(memberId);
                    if (member != null) {
                        member.sendSystemMessage(Component.literal(
                            "§a" + player.getName().getString() + " joined the party!"
                        ));
                    }
                }
                return;
            }
        }

        player.sendSystemMessage(Component.literal("§cParty no longer exists!"));
    }

    public static void leaveParty(ServerPlayer player) {
        // Removing the mapping first means a second call for the same player returns early.
        Party party = playerParties.remove(player.getUUID());
        if (party == null) return;

        party.removeMember(player.getUUID());

        // A party is only disbanded once its last member leaves, e.g. a solo leader leaving a
        // one-person party.
        if (party.isEmpty()) {
            // Disband
            for (UUID memberId : new HashSet<>(playerParties.keySet())) {
                // The keys are copied because entries are removed while looping, and the == check
                // removes only entries for this exact instance.
                if (playerParties.get(memberId) == party) {
                    playerParties.remove(memberId);
                }
            }
            player.sendSystemMessage(Component.literal("§cParty disbanded!"));
        } else {
            // Notify remaining members
            for (UUID memberId : party.getMembers()) {
                ServerPlayer member = player.getServer().getPlayerList().getPlayer(memberId);
                if (member != null) {
                    member.sendSystemMessage(Component.literal(
                        "§e" + player.getName().getString() + " left the party."
                    ));
                }
            }
            player.sendSystemMessage(Component.literal("§eYou left the party."));
        }
    }

    public static Party getParty(Player player) {
        return playerParties.get(player.getUUID());
    }

    public static boolean areInSameParty(Player player1, Player player2) {
        Party party1 = getParty(player1);
        Party party2 = getParty(player2);
        // The null check stops two players who are both without a party from counting as the same
        // party.
        return party1 != null && party1 == party2;
    }

    public static boolean areAllied(Player attacker, Player target) {
        // Being allied currently means only sharing a party.
        return areInSameParty(attacker, target);
    }
}
