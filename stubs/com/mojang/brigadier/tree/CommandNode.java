// Stand-in for Brigadier's command node, its own builder: walks typed words to run or complete a command.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as both node and builder; Brigadier builds nodes through separate ArgumentBuilder classes.
 */
public class CommandNode<S> {
    private static final SimpleCommandExceptionType UNKNOWN = new SimpleCommandExceptionType(() -> "Unknown or incomplete command");
    private final String name;
    private final ArgumentType<?> type;
    private final List<CommandNode<S>> children = new ArrayList<>();
    /**
     * Defaults to the node itself, whereas Brigadier's redirect is null when unset.
     */
    private CommandNode<S> redirect = this;
    private Command<S> command;
    private SuggestionProvider<S> suggestions;

    public CommandNode(String name, ArgumentType<?> type) {
        this.name = name;
        this.type = type;
    }

    public CommandNode<S> then(CommandNode<S> child) {
        children.add(child);
        return this;
    }

    public CommandNode<S> executes(Command<S> command) {
        this.command = command;
        return this;
    }

    public CommandNode<S> suggests(SuggestionProvider<S> suggestions) {
        this.suggestions = suggestions;
        return this;
    }

    public CommandNode<S> redirect(CommandNode<S> target) {
        this.redirect = target;
        return this;
    }

    public int execute(String input, CommandContext<S> context) throws CommandSyntaxException {
        if (input.isEmpty()) {
            if (command == null) {
                throw UNKNOWN.create();
            }
            return command.run(context);
        }
        for (CommandNode<S> child : redirect.children) {
            String word = child.word(input);
            if (child.accepts(word, context)) {
                return child.execute(input.substring(Math.min(input.length(), word.length() + 1)), context);
            }
        }
        throw UNKNOWN.create();
    }

    public List<String> complete(String input, CommandContext<S> context) throws CommandSyntaxException {
        List<String> found = new ArrayList<>();
        for (CommandNode<S> child : redirect.children) {
            String word = child.word(input);
            if (word.length() < input.length()) {
                if (child.accepts(word, context)) {
                    return child.complete(input.substring(word.length() + 1), context);
                }
            } else if (child.suggestions != null) {
                found.addAll(child.suggestions.getSuggestions(context, new SuggestionsBuilder(word)).join());
            } else if (child.type == null && child.name.startsWith(word)) {
                found.add(child.name);
            }
        }
        return found;
    }

    private String word(String input) {
        return type instanceof StringArgumentType ? input : input.split(" ", 2)[0];
    }

    private boolean accepts(String word, CommandContext<S> context) throws CommandSyntaxException {
        if (type == null) {
            return name.equals(word);
        }
        // A parse failure throws at once, unlike Brigadier, which records it and goes on to try
        // the other children.
        context.put(name, type.parse(word));
        return true;
    }
}
