// Stand-in for Brigadier's DynamicCommandExceptionType.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;
import java.util.function.Function;

/**
 * Holds only the message function; Brigadier's class also builds the exception through create.
 */
public record DynamicCommandExceptionType(Function<Object, Message> function) implements CommandExceptionType {
}
