// Replacement for Brigadier's CommandDispatcher: walks the registered tree word by word.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", false);

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    /** Runs the command that the words name; a node whose requirement fails is not there for the source. */
    public int execute(String input, S source) {
        ArgumentBuilder<S> node = root;
        Map<String, String> arguments = new HashMap<>();
        for (String word : input.trim().split(" +")) {
            node = node.children.stream()
                .filter(child -> (child.argument || child.name.equals(word)) && child.requirement.test(source))
                .findFirst().orElse(null);
            if (node == null) break;
            if (node.argument) arguments.put(node.name, word);
        }
        if (node == null || node.command == null) {
            // Brigadier throws CommandSyntaxException for this; this stub throws
            // IllegalArgumentException.
            throw new IllegalArgumentException("Unknown or incomplete command: " + input);
        }
        return node.command.run(new CommandContext<>(source, arguments));
    }
}
