// Stand-in for the Vampirism mod: present so that ModList reports it loaded.
package de.teamlapen.vampirism;

import net.neoforged.fml.common.Mod;

@Mod("vampirism")
public class Vampirism {
}
