// Stand-in for Minecraft's Commands.
package net.minecraft.commands;

import com.mojang.brigadier.builder.ArgumentBuilder;

public class Commands {
    public static ArgumentBuilder<CommandSourceStack> literal(String name) {
        return new ArgumentBuilder<>(name, false);
    }

    /**
     * The argument type is ignored, so no parsing or validation happens.
     */
    public static ArgumentBuilder<CommandSourceStack> argument(String name, Object type) {
        return new ArgumentBuilder<>(name, true);
    }
}
