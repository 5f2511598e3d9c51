// Stand-in for Brigadier's CommandDispatcher: literal commands with optional arguments, each one word or a double-quoted phrase.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class CommandDispatcher<S> {
    private static final Pattern WORD = Pattern.compile("\"(?:[^\"\\\\]|\\\\.)*\"|\\S+");
    private final List<LiteralArgumentBuilder<S>> roots = new ArrayList<>();

    /**
     * This returns the builder unbuilt, whereas Brigadier builds it and returns the new node.
     */
    public LiteralArgumentBuilder<S> register(LiteralArgumentBuilder<S> command) {
        roots.add(command);
        return command;
    }

    public List<String> getRootNames() { return roots.stream().map(LiteralArgumentBuilder::getLiteral).toList(); }

    public int execute(String input, S source) throws CommandSyntaxException {
        List<String> words = WORD.matcher(input).results().map(m -> m.group()).toList();
        Map<String, Object> arguments = new HashMap<>();
        ArgumentBuilder<S, ?> node = null;
        List<? extends ArgumentBuilder<S, ?>> choices = roots;
        for (String word : words) {
            ArgumentBuilder<S, ?> next = null;
            // The first child that accepts wins, with no backtracking; Brigadier weighs every
            // candidate and keeps the best parse.
            for (ArgumentBuilder<S, ?> choice : choices) {
                if (choice.accepts(word, source)) {
                    next = choice;
                    break;
                }
            }
            if (next == null) throw CommandSyntaxException.unknown(input);
            next.collect(word, arguments);
            node = next;
            choices = next.getChildren();
        }
        if (node == null || node.getCommand() == null) throw CommandSyntaxException.unknown(input);
        return node.getCommand().run(new CommandContext<>(arguments));
    }
}
