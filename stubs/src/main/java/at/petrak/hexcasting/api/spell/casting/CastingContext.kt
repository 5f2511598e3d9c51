// Stand-in for Hex Casting's casting: the context of a cast, the spell circle's context, and the casting step (CastingHarness).
package at.petrak.hexcasting.api.spell.casting

import at.petrak.hexcasting.api.PatternRegistry
import at.petrak.hexcasting.api.misc.HexDamageSources
import at.petrak.hexcasting.api.mod.HexConfig
import at.petrak.hexcasting.api.spell.iota.Iota
import at.petrak.hexcasting.api.spell.iota.PatternIota
import at.petrak.hexcasting.api.spell.mishaps.Mishap
import at.petrak.hexcasting.api.spell.mishaps.MishapEntityTooFarAway
import at.petrak.hexcasting.api.spell.mishaps.MishapLocationTooFarAway
import at.petrak.hexcasting.api.utils.compareMediaItem
import at.petrak.hexcasting.xplat.IXplatAbstractions
import net.minecraft.class_1268
import net.minecraft.class_1297
import net.minecraft.class_2338
import net.minecraft.class_243
import net.minecraft.class_3218
import net.minecraft.class_3222

data class SpellCircleContext(val impetusPos: class_2338)

class CastingContext(
    val caster: class_3222,
    val castingHand: class_1268,
    val source: CastSource = CastSource.STAFF,
    val spellCircle: SpellCircleContext? = null
) {
    enum class CastSource { STAFF, PACKAGED_HEX, SPELL_CIRCLE }

    val world: class_3218
        get() = caster.field_6002 as class_3218

    /**
     * Only distance from the caster counts here; Hex Casting also accepts points near the caster's
     * range-extending greater sentinel and, for a spell circle, points inside its bounds.
     */
    fun isVecInRange(vec: class_243) = vec.method_1025(caster.method_19538()) <= MAX_DISTANCE * MAX_DISTANCE

    fun assertVecInRange(vec: class_243) {
        if (!isVecInRange(vec)) throw MishapLocationTooFarAway(vec)
    }

    fun assertEntityInRange(entity: class_1297) {
        if (!isVecInRange(entity.method_19538())) throw MishapEntityTooFarAway(entity)
    }

    companion object {
        const val MAX_DISTANCE = 32.0
    }
}

/** The casting step: each iota drawn or given is run against the stack. */
class CastingHarness(val ctx: CastingContext) {
    val stack = mutableListOf<Iota>()

    fun executeIota(iota: Iota) {
        if (iota !is PatternIota) {
            stack.add(iota)
            return
        }
        val working = stack.toMutableList()
        try {
            PatternRegistry.matchPatternAndID(iota.pattern, ctx.world).first.operate(working, ctx)
            stack.clear()
            stack.addAll(working)
        } catch (mishap: Mishap) {
            val errorCtx = Mishap.Context()
            mishap.execute(ctx, errorCtx, stack)
            ctx.caster.method_43496(mishap.errorMessage(ctx, errorCtx))
        }
    }

    companion object {
        /** Pays the cost from the caster's media holders, then from health; a creative caster pays nothing. False if the caster died paying. */
        fun withdrawMedia(ctx: CastingContext, cost: Int): Boolean {
            val caster = ctx.caster
            if (cost <= 0 || caster.method_7337()) return true
            var left = cost
            val inventory = caster.method_31548()
            // Media always comes from the caster's inventory here; in Hex Casting a packaged hex
            // first pays from its own item, and a spell circle pays from its impetus.
            val holders = (inventory.field_7547 + inventory.field_7544 + inventory.field_7548)
                .mapNotNull { IXplatAbstractions.INSTANCE.findMediaHolder(it) }
                .sortedWith { a, b -> compareMediaItem(b, a) }
            for (holder in holders) {
                if (left <= 0) break
                left -= holder.withdrawMedia(left, false)
            }
            if (left > 0) Mishap.trulyHurt(caster, HexDamageSources.OVERCAST, (left / HexConfig.common().mediaToHealthRate()).toFloat())
            return caster.method_5805()
        }
    }
}
