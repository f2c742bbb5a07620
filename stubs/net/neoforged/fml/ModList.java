// Stand-in for FML's mod loading and ModList.
package net.neoforged.fml;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.RegisterEvent;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Map<String, IEventBus> mods = new LinkedHashMap<>();
    private boolean loaded;

    public static ModList get() { return INSTANCE; }
    public boolean isLoaded(String modId) { return mods.containsKey(modId); }
    public List<String> getModIds() { return new ArrayList<>(mods.keySet()); }

    public synchronized void load(String... without) {
        if (loaded) return;
        loaded = true;
        try {
            loadMods(without);
        } catch (ReflectiveOperationException | IOException | URISyntaxException e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
    }

    private void loadMods(String... without) throws ReflectiveOperationException, IOException, URISyntaxException {
        List<Class<?>> classes = findClasses();
        for (Class<?> c : classes) {
            Mod mod = c.getAnnotation(Mod.class);
            if (mod == null || Arrays.asList(without).contains(mod.value())) continue;
            IEventBus bus = BusBuilder.builder().build();
            mods.put(mod.value(), bus);
            // Takes the first public constructor and passes at most the mod bus; FML also injects
            // the mod container and the dist.
            Constructor<?> constructor = c.getConstructors()[0];
            if (constructor.getParameterCount() == 0) constructor.newInstance();
            else constructor.newInstance(bus);
            Language.load(mod.value());
        }
        for (Class<?> c : classes) {
            EventBusSubscriber sub = c.getAnnotation(EventBusSubscriber.class);
            // Registers only subscribers that list the client, as if running on one; FML goes by
            // the side it actually runs on.
            if (sub == null || !isLoaded(sub.modid()) || !Arrays.asList(sub.value()).contains(Dist.CLIENT)) continue;
            boolean modBus = Stream.of(c.getMethods()).filter(m -> m.isAnnotationPresent(SubscribeEvent.class))
                    .anyMatch(m -> IModBusEvent.class.isAssignableFrom(m.getParameterTypes()[0]));
            (modBus ? mods.get(sub.modid()) : NeoForge.EVENT_BUS).register(c);
        }
        for (var key : List.of(Registries.DATA_COMPONENT_TYPE, Registries.BLOCK, Registries.ITEM,
                Registries.BLOCK_ENTITY_TYPE, Registries.MENU, Registries.CREATIVE_MODE_TAB)) {
            mods.values().forEach(bus -> bus.post(new RegisterEvent(key)));
        }
        mods.values().forEach(bus -> bus.post(new RegisterMenuScreensEvent()));
    }

    private static List<Class<?>> findClasses() throws IOException, URISyntaxException, ClassNotFoundException {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        List<Class<?>> classes = new ArrayList<>();
        // Only directory roots on the class path are scanned, not jars; FML reads mods from the
        // mod files it discovers.
        for (URL url : Collections.list(loader.getResources(""))) {
            if (!url.getProtocol().equals("file")) continue;
            Path root = Path.of(url.toURI());
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(p -> p.toString().endsWith(".class")).sorted().toList()) {
                    String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                    classes.add(Class.forName(name.substring(0, name.length() - 6), false, loader));
                }
            }
        }
        return classes;
    }
}
