// Stand-in for Minecraft's MobEffects.
package net.minecraft.world.effect;

import java.util.*;

import net.minecraft.core.Holder;

public class MobEffects {
    /**
     * BY_NAME has no counterpart in Minecraft's MobEffects.
     */
    public static final Map<String, Holder<MobEffect>> BY_NAME = new LinkedHashMap<>();
    public static final Holder<MobEffect> WEAKNESS = register("weakness");
    public static final Holder<MobEffect> MOVEMENT_SLOWDOWN = register("slowness");
    public static final Holder<MobEffect> BLINDNESS = register("blindness");
    public static final Holder<MobEffect> POISON = register("poison");
    public static final Holder<MobEffect> WITHER = register("wither");
    public static final Holder<MobEffect> CONFUSION = register("nausea");
    public static final Holder<MobEffect> REGENERATION = register("regeneration");

    private static Holder<MobEffect> register(String name) {
        MobEffect effect = new MobEffect(name);
        Holder<MobEffect> holder = () -> effect;
        BY_NAME.put(name, holder);
        return holder;
    }
}
