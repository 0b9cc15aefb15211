// Stand-in for Brigadier's CommandDispatcher: the root node of the registered commands.
package com.mojang.brigadier;

import com.mojang.brigadier.tree.CommandNode;

public class CommandDispatcher<S> extends CommandNode<S> {
    public CommandDispatcher() {
        super("", null);
    }

    public CommandNode<S> register(CommandNode<S> command) {
        then(command);
        return command;
    }
}
