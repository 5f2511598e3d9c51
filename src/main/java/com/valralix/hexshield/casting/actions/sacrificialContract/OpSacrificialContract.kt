/*
 * Takes no stack arguments and always yields a DataToggleRenderedSpell for its fixed data string.
 * It charges the castingCost given at construction and sends no particles, so every instance has
 * one fixed effect and price.
 */
package com.valralix.hexshield.casting.actions.sacrificialContract

import at.petrak.hexcasting.api.spell.ParticleSpray
import at.petrak.hexcasting.api.spell.RenderedSpell
import at.petrak.hexcasting.api.spell.SpellAction
import at.petrak.hexcasting.api.spell.casting.CastingContext
import at.petrak.hexcasting.api.spell.iota.Iota

class OpSacrificialContract(private val data: String, private val castingCost: Int) : SpellAction {
    override var argc: Int = 0
        private set

    override fun execute(args: List<Iota>, ctx: CastingContext): Triple<RenderedSpell, Int, List<ParticleSpray>> {
        return Triple(DataToggleRenderedSpell(data), castingCost, listOf())
    }
}
