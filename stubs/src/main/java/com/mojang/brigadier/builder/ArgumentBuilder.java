// Replacement for Brigadier's literal and argument builders: one node of the command tree.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class ArgumentBuilder<S> {
    public final String name;
    public final boolean argument; // takes any word under its name, else only its name
    public final List<ArgumentBuilder<S>> children = new ArrayList<>();
    public Predicate<S> requirement = source -> true;
    public Command<S> command;

    public ArgumentBuilder(String name, boolean argument) {
        this.name = name;
        this.argument = argument;
    }

    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
        children.add(child);
        return this;
    }

    public ArgumentBuilder<S> requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return this;
    }

    public ArgumentBuilder<S> executes(Command<S> command) {
        this.command = command;
        return this;
    }
}
