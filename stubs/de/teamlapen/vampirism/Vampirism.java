// Stand-in for the Vampirism mod.
package de.teamlapen.vampirism;

import net.neoforged.fml.common.Mod;

@Mod("vampirism")
public class Vampirism {
}
