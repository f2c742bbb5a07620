// Stand-in for Vampirism's ModFactions.
package de.teamlapen.vampirism.core;

public class ModFactions {
    public static final Faction VAMPIRE = new Faction("vampirism:vampire");

    public static class Faction {
        private final String id;

        Faction(String id) { this.id = id; }

        public String getID() { return id; }
    }
}
