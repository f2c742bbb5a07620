// Stand-in for Minecraft's Language.
package net.minecraft.locale;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

import com.google.gson.JsonParser;

/**
 * A static map filled from en_us files replaces Minecraft's Language instance.
 */
public class Language {
    private static final Map<String, String> NAMES = new HashMap<>();

    public static void load(String modId) throws IOException {
        try (InputStream in = Language.class.getResourceAsStream("/assets/" + modId + "/lang/en_us.json")) {
            if (in == null) return;
            JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()
                    .forEach(entry -> NAMES.put(entry.getKey(), entry.getValue().getAsString()));
        }
    }

    public static String get(String key) { return NAMES.getOrDefault(key, key); }
}
