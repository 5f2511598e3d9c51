/*
 * Summons an arrow at a position within the caster's range, with a given velocity and critical
 * flag. The mana cost depends on the velocity. execute checks the arguments and prices the cast.
 * It then returns a Spell that holds the values and creates the arrow later, when cast runs.
 */
package com.valralix.hexshield.casting.actions

import at.petrak.hexcasting.api.spell.ParticleSpray
import at.petrak.hexcasting.api.spell.RenderedSpell
import at.petrak.hexcasting.api.spell.SpellAction
import at.petrak.hexcasting.api.spell.casting.CastingContext
import at.petrak.hexcasting.api.spell.getBool
import at.petrak.hexcasting.api.spell.getVec3
import at.petrak.hexcasting.api.spell.iota.Iota
import at.petrak.hexcasting.api.spell.mishaps.MishapLocationTooFarAway

import com.valralix.hexshield.mixin.api.IPersistentProjectile
import com.valralix.hexshield.registry.Items

import net.minecraft.class_1665
import net.minecraft.class_1799
import net.minecraft.class_243
import net.minecraft.class_3222

object OpSpectralArrowSummon : SpellAction {
	override val argc = 3

	override fun execute(args: List<Iota>, ctx: CastingContext): Triple<RenderedSpell, Int, List<ParticleSpray>> {
		val spawnPos = args.getVec3(0, argc)
		val motion = args.getVec3(1, argc)
		val critical = args.getBool(2, argc)

		// The range check runs before the cost is computed, so an out-of-range position fails
		// before any pricing.
		ctx.assertVecInRange(spawnPos)

		val motionLen = motion.method_1033()
		// The cost is 500 plus 100 times the cube of the velocity length, and criticals double
		// only the cubic term. For example, a length of 2 costs 1300, or 2100 when critical. The
		// Double result is truncated by toLong.
		val cost = (500 + 100 * motionLen * motionLen * motionLen * if (critical) 2 else 1).toLong()

		// a cost that does not fit into an Int is reported as a mishap
		try {
			return Triple(Spell(spawnPos, motion, critical, ctx.caster),
				Math.toIntExact(cost),
				listOf())
		} catch (e: ArithmeticException) {
			throw MishapLocationTooFarAway(motion)
		}
	}

	/**
	 * Captures the caster so the arrow is created with that caster as owner and in that caster's
	 * world.
	 */
	private data class Spell(
		val spawnPos: class_243, val motion: class_243, val critical: Boolean, val caster: class_3222)
		: RenderedSpell {

		override fun cast(ctx: CastingContext) {
			val arrow = Items.shadowArrow
			val arrowEntity = arrow.method_7702(caster.field_6002, class_1799(arrow), caster)
			arrowEntity.method_33574(spawnPos)
			arrowEntity.method_18799(motion)
			arrowEntity.field_7572 = class_1665.class_1666.field_7594
			arrowEntity.method_7439(critical)

			// The lifetime is set only when the entity implements IPersistentProjectile; otherwise
			// it keeps its default.
			if (arrowEntity is IPersistentProjectile) {
				arrowEntity.setLife(1000)
			}

			// The entity is added to the world only after position, velocity and flags are set.
			caster.field_6002.method_8649(arrowEntity)
		}
	}
}
