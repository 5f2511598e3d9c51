// Stand-in for Brigadier's CommandSyntaxException.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.Message;

public class CommandSyntaxException extends Exception {
    /**
     * The type is dropped; Brigadier keeps it for getType().
     */
    public CommandSyntaxException(CommandExceptionType type, Message message) {
        super(message.getString());
    }

    public static CommandSyntaxException unknown(String input) {
        Message message = new LiteralMessage("Unknown or incomplete command: " + input);
        return new CommandSyntaxException(new DynamicCommandExceptionType(o -> message), message);
    }
}
