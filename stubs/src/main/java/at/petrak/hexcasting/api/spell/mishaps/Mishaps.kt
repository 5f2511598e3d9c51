// Stand-in for Hex Casting's mishaps: the base class and the mishaps that the mod and the casting step throw.
package at.petrak.hexcasting.api.spell.mishaps

import at.petrak.hexcasting.api.misc.FrozenColorizer
import at.petrak.hexcasting.api.spell.casting.CastingContext
import at.petrak.hexcasting.api.spell.iota.GarbageIota
import at.petrak.hexcasting.api.spell.iota.Iota
import at.petrak.hexcasting.api.utils.asTranslatedComponent
import net.minecraft.class_1268
import net.minecraft.class_1282
import net.minecraft.class_1297
import net.minecraft.class_1309
import net.minecraft.class_1542
import net.minecraft.class_1767
import net.minecraft.class_1799
import net.minecraft.class_243
import net.minecraft.class_2561

abstract class Mishap : Exception() {
    class Context

    open fun accentColor(ctx: CastingContext, errorCtx: Context): FrozenColorizer = dyeColor(class_1767.field_7945)

    abstract fun errorMessage(ctx: CastingContext, errorCtx: Context): class_2561

    /** What the mishap does to the stack; by default it pushes garbage. */
    open fun execute(ctx: CastingContext, errorCtx: Context, stack: MutableList<Iota>) {
        // Mishaps here without their own execute push garbage; Hex Casting's bad-item and too-far
        // mishaps fling an item instead.
        stack.add(GarbageIota())
    }

    protected fun dyeColor(color: class_1767) = FrozenColorizer(color)

    protected fun error(stub: String, vararg args: Any): class_2561 = "hexcasting.mishap.$stub".asTranslatedComponent(*args)

    companion object {
        /** Hurts the entity even where it would not take the damage. */
        fun trulyHurt(entity: class_1309, source: class_1282, amount: Float) {
            if (!entity.method_5643(source, amount)) entity.method_6033(entity.method_6032() - amount)
        }
    }
}

class MishapBadItem(val item: class_1542, val wanted: class_2561) : Mishap() {
    override fun errorMessage(ctx: CastingContext, errorCtx: Context) =
        error("bad_item", wanted, item.method_6983().method_7947(), item.method_6983().method_7954())

    companion object {
        fun of(item: class_1542, stub: String) = MishapBadItem(item, "hexcasting.mishap.bad_item.$stub".asTranslatedComponent())
    }
}

/**
 * hand is ignored in this stub; Hex Casting's mishap drops the item out of that hand.
 */
class MishapBadOffhandItem(val item: class_1799, hand: class_1268, val wanted: class_2561) : Mishap() {
    override fun errorMessage(ctx: CastingContext, errorCtx: Context) = error("bad_item.offhand", wanted, item.method_7947(), item.method_7954())
}

class MishapLocationTooFarAway(val location: class_243, val type: String = "too_far") : Mishap() {
    override fun errorMessage(ctx: CastingContext, errorCtx: Context) = error("location_$type", location.toString())
}

class MishapEntityTooFarAway(val entity: class_1297) : Mishap() {
    override fun errorMessage(ctx: CastingContext, errorCtx: Context) = error("entity_too_far", entity.method_19538().toString())
}

class MishapInvalidPattern : Mishap() {
    override fun errorMessage(ctx: CastingContext, errorCtx: Context) = error("invalid_pattern")
}

class MishapNotEnoughArgs(val expected: Int, val got: Int) : Mishap() {
    override fun errorMessage(ctx: CastingContext, errorCtx: Context) = error("not_enough_args", expected, got)

    override fun execute(ctx: CastingContext, errorCtx: Context, stack: MutableList<Iota>) {
        repeat(expected - got) { stack.add(GarbageIota()) }
    }
}

/** The iota reverseIdx places below the top of the stack is not what the action wanted: it becomes garbage. */
class MishapInvalidIota(perpetrator: Iota, val reverseIdx: Int, val expected: String) : Mishap() {
    /**
     * The wrong iota is left out of the message here; Hex Casting's message also shows it.
     */
    override fun errorMessage(ctx: CastingContext, errorCtx: Context) =
        error("invalid_value", "hexcasting.mishap.invalid_value.$expected".asTranslatedComponent(), reverseIdx)

    override fun execute(ctx: CastingContext, errorCtx: Context, stack: MutableList<Iota>) {
        stack[stack.size - 1 - reverseIdx] = GarbageIota()
    }
}
