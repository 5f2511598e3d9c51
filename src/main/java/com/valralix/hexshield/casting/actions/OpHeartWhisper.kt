/*
 * Defines a one-argument spell action that reads an entity iota, checks the caster's range to it,
 * and returns a spell with cost 0 and no particle sprays. When that spell is cast, it calls
 * method_14199 on the target's world at the target's position, using values from the world's rand.
 */
package com.valralix.hexshield.casting.actions

import at.petrak.hexcasting.api.spell.ParticleSpray
import at.petrak.hexcasting.api.spell.RenderedSpell
import at.petrak.hexcasting.api.spell.SpellAction
import at.petrak.hexcasting.api.spell.casting.CastingContext
import at.petrak.hexcasting.api.spell.getEntity
import at.petrak.hexcasting.api.spell.iota.Iota

import net.minecraft.class_1297
import net.minecraft.class_2398
import net.minecraft.class_3218

object OpHeartWhisper : SpellAction {
    override val argc = 1


    override fun execute(
        args: List<Iota>,
        ctx: CastingContext
    ): Triple<RenderedSpell, Int, List<ParticleSpray>> {
        val target = args.getEntity(0, argc)
        // The range check runs in execute, before any Spell object is built.
        ctx.assertEntityInRange(target)

        return Triple(
            Spell(target),
            0,
            listOf()
        )
    }


    private data class Spell(val target: class_1297) : RenderedSpell {
        override fun cast(ctx: CastingContext) {
            val world = target.field_6002
            val rand = world.field_9229
            // Only a class_3218 world reaches method_14199. Any other world type returns without
            // effect.
            if (world !is class_3218) return
            // The second coordinate is the target's own plus 1. The count argument is 4 plus
            // rand.method_43048(4), and the last argument is fixed at 0.0.
            world.method_14199(
                class_2398.field_11201, target.method_23317(), target.method_23318() + 1, target.method_23321(),
                4 + (rand.method_43048(4)),
                rand.method_43058(),
                rand.method_43058() / 2,
                rand.method_43058(),
                0.0

            )
        }
    }
}
