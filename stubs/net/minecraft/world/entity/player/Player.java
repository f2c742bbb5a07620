// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.*;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

public class Player extends LivingEntity {
    public final List<String> messages = new ArrayList<>();
    public final List<String> sounds = new ArrayList<>();
    /**
     * Null when no menu is open, unlike Minecraft, where it falls back to the player's inventory
     * menu.
     */
    public AbstractContainerMenu containerMenu;
    public AbstractContainerScreen<?> screen;
    private final String name;
    private final UUID uuid;
    private final Level level;
    private final Inventory inventory = new Inventory(this);
    private final Set<Holder<MobEffect>> effects = new LinkedHashSet<>();
    private final Random random = new Random();
    private double x, y = 64, z;
    private float health = 20;
    private int menuId;

    public Player(Level level, String name) {
        this.level = level;
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public UUID getUUID() { return uuid; }
    public Component getName() { return Component.literal(name); }
    public Level level() { return level; }
    public Random getRandom() { return random; }

    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }
    public double distanceToSqr(Vec3 point) { return point.distanceToSqr(new Vec3(x, y, z)); }
    public float getHealth() { return health; }

    /**
     * Only the incoming damage event and a health floor of 0 apply here; Minecraft's hurt also
     * applies invulnerability time and armor.
     */
    public boolean hurt(DamageSource source, float amount) {
        LivingIncomingDamageEvent event = NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, source, amount));
        if (event.isCanceled()) return false;
        health = Math.max(0, health - event.getAmount());
        return true;
    }

    public void addEffect(Holder<MobEffect> effect) { effects.add(effect); }
    public boolean hasEffect(Holder<MobEffect> effect) { return effects.contains(effect); }
    public void removeEffect(Holder<MobEffect> effect) { effects.remove(effect); }
    public Set<Holder<MobEffect>> getActiveEffects() { return effects; }
    public Inventory getInventory() { return inventory; }
    public void sendSystemMessage(Component message) { messages.add(message.getString()); }
    public void playSound(String sound, float volume, float pitch) { sounds.add(sound); }

    /**
     * Builds the server menu, a client menu from a buffer holding only the position, and the
     * screen in one call, where Minecraft splits this between server and client.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void openMenu(MenuProvider provider, BlockPos pos) {
        containerMenu = provider.createMenu(++menuId, inventory, this);
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        buffer.writeBlockPos(pos);
        AbstractContainerMenu clientMenu = containerMenu.getType().create(menuId, inventory, buffer);
        RegisterMenuScreensEvent.ScreenConstructor constructor = RegisterMenuScreensEvent.SCREENS.get(containerMenu.getType());
        screen = constructor.create(clientMenu, inventory, provider.getDisplayName());
    }

    public void closeContainer() { containerMenu = null; screen = null; }
}
