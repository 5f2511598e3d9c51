// Stand-in for Hex Casting's actions: Action, SpellAction, ConstMediaAction, RenderedSpell and ParticleSpray.
package at.petrak.hexcasting.api.spell

import at.petrak.hexcasting.api.PatternRegistry
import at.petrak.hexcasting.api.spell.casting.CastingContext
import at.petrak.hexcasting.api.spell.casting.CastingHarness
import at.petrak.hexcasting.api.spell.iota.Iota
import at.petrak.hexcasting.api.spell.mishaps.MishapNotEnoughArgs
import at.petrak.hexcasting.api.utils.asTranslatedComponent
import net.minecraft.class_2561

interface Action {
    /** Works on the stack in place; a Mishap thrown here leaves the stack to the mishap. */
    fun operate(stack: MutableList<Iota>, ctx: CastingContext)

    val displayName: class_2561
        get() = "hexcasting.spell.${PatternRegistry.lookupId(this)}".asTranslatedComponent()
}

/** Takes the top argc iotas off the stack, as the actions get them. */
internal fun Action.takeArgs(stack: MutableList<Iota>, argc: Int): List<Iota> {
    if (stack.size < argc) throw MishapNotEnoughArgs(argc, stack.size)
    val args = stack.subList(stack.size - argc, stack.size)
    return args.toList().also { args.clear() }
}

interface SpellAction : Action {
    val argc: Int

    fun execute(args: List<Iota>, ctx: CastingContext): Triple<RenderedSpell, Int, List<ParticleSpray>>?

    override fun operate(stack: MutableList<Iota>, ctx: CastingContext) {
        val (spell, cost, _) = execute(takeArgs(stack, argc), ctx) ?: return
        if (CastingHarness.withdrawMedia(ctx, cost)) spell.cast(ctx)
    }
}

interface ConstMediaAction : Action {
    val argc: Int
    val mediaCost: Int
        get() = 0

    fun execute(args: List<Iota>, ctx: CastingContext): List<Iota>

    override fun operate(stack: MutableList<Iota>, ctx: CastingContext) {
        val results = execute(takeArgs(stack, argc), ctx)
        if (CastingHarness.withdrawMedia(ctx, mediaCost)) stack.addAll(results)
    }
}

interface RenderedSpell {
    fun cast(ctx: CastingContext)
}

class ParticleSpray
