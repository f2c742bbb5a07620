// Stand-in for Brigadier's argument builders.
package com.mojang.brigadier.builder;

import java.util.*;

import com.mojang.brigadier.Command;

/**
 * One class with an argument flag replaces Brigadier's literal and required builders.
 */
public class ArgumentBuilder<S> {
    public final String name;
    public final boolean argument;
    public final List<ArgumentBuilder<S>> children = new ArrayList<>();
    public Command<S> command;

    public ArgumentBuilder(String name, boolean argument) { this.name = name; this.argument = argument; }
    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) { children.add(child); return this; }
    public ArgumentBuilder<S> executes(Command<S> command) { this.command = command; return this; }
}
