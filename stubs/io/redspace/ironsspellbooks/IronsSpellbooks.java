// Stand-in for the Iron's Spells 'n Spellbooks mod: present so that ModList reports it loaded.
package io.redspace.ironsspellbooks;

import net.neoforged.fml.common.Mod;

@Mod("irons_spellbooks")
public class IronsSpellbooks {
}
