/*
 * Registers a brigadier literal command named by name, gated by a requires predicate that checks
 * dedicationType against the dedicated flag and calls method_9259 on the source with
 * permissionLevel. Subclasses add arguments through registerCommandArguments before registration,
 * and createException turns a plain string into a CommandSyntaxException.
 */
package com.valralix.hexshield.command

import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.LiteralMessage
import com.mojang.brigadier.Message
import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.mojang.brigadier.exceptions.CommandSyntaxException
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType

import net.minecraft.class_2168
import net.minecraft.class_2170

abstract class AbstractCommand {
    enum class EnumDedicationType {
        ANY,
        DEDICATED,
        NON_DEDICATED
    }

    abstract val name: String
    abstract val permissionLevel: Int
    abstract val dedicationType: EnumDedicationType

    /**
     * The default adds nothing, and register passes whatever this returns straight to the
     * dispatcher.
     */
    open fun registerCommandArguments(builder: LiteralArgumentBuilder<class_2168>): LiteralArgumentBuilder<class_2168> {
        return builder
    }

    fun register(dispatcher: CommandDispatcher<class_2168>, dedicated: Boolean) {
        // The dedicated flag is captured at registration, so the lambda checks the same value for
        // every source.
        val builder = class_2170.method_9247(name).requires { source ->
            canRun(dedicated) && source.method_9259(permissionLevel)
        }
        dispatcher.register(registerCommandArguments(builder))
    }

    private fun canRun(dedicated: Boolean): Boolean {
        return when (dedicationType) {
            EnumDedicationType.ANY -> true
            EnumDedicationType.DEDICATED -> dedicated
            EnumDedicationType.NON_DEDICATED -> !dedicated
        }
    }

    fun createException(msg: String): CommandSyntaxException {
        val message: Message = LiteralMessage(msg)
        // The exception type ignores its argument and always yields this same message.
        return CommandSyntaxException(DynamicCommandExceptionType { message }, message)
    }
}
