// Stand-in for the Iron's Spells 'n Spellbooks mod.
package io.redspace.ironsspellbooks;

import net.neoforged.fml.common.Mod;

@Mod("irons_spellbooks")
public class IronsSpellbooks {
}
