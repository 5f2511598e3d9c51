/*
 * Flips the caster's activation flag for one contract, then sends the caster a message whose key
 * ends in the new state, styled by which way the flag moved.
 */
package com.valralix.hexshield.casting.actions.sacrificialContract

import at.petrak.hexcasting.api.spell.RenderedSpell
import at.petrak.hexcasting.api.spell.casting.CastingContext

import com.valralix.hexshield.Reference
import com.valralix.hexshield.mixin.api.IPlayerEntity

import net.minecraft.class_124
import net.minecraft.class_2561

class DataToggleRenderedSpell(private val contractId: String) : RenderedSpell {
    override fun cast(ctx: CastingContext) {
        val beenActive = (ctx.caster as IPlayerEntity).isContractActive(contractId)

        (ctx.caster as IPlayerEntity).setContractActive(contractId, !beenActive)
        // The key ends in the new state, so a contract that was inactive ends in "true" and takes
        // the second style branch below.
        val text = class_2561.method_43471("%s.contract.%s.%s".format(Reference.MOD_ID, contractId, !beenActive))
        text.method_10862(text.method_10866().method_10977(if (beenActive) class_124.field_1061 else class_124.field_1060))

        ctx.caster.method_43496(text)
    }
}
