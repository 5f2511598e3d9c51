/*
 * Mishap raised when a cast's media cost requirement is not met. Its message shows the required
 * media twice: once as the raw amount and once divided by MediaConstants.DUST_UNIT. Its effect
 * pushes a GarbageIota onto the stack. The two styled amounts fill the translation key's arguments
 * in that order, and the whole message then gets its own style.
 */
package com.valralix.hexshield.casting.mishaps

import at.petrak.hexcasting.api.misc.FrozenColorizer
import at.petrak.hexcasting.api.misc.MediaConstants
import at.petrak.hexcasting.api.spell.casting.CastingContext
import at.petrak.hexcasting.api.spell.iota.GarbageIota
import at.petrak.hexcasting.api.spell.iota.Iota
import at.petrak.hexcasting.api.spell.mishaps.Mishap
import at.petrak.hexcasting.api.utils.asTranslatedComponent

import com.valralix.hexshield.utils.MathUtil

import net.minecraft.class_124
import net.minecraft.class_1767
import net.minecraft.class_2561
import net.minecraft.class_2583

class MishapCostRequirementUnsatisfied(
    private val media: Int
) : Mishap() {
    override fun accentColor(ctx: CastingContext, errorCtx: Context): FrozenColorizer =
        dyeColor(class_1767.field_7945)

    override fun errorMessage(ctx: CastingContext, errorCtx: Context): class_2561 {
        return "hexshield.mishap.not_enough_media".asTranslatedComponent(
            class_2561.method_43470(MathUtil.integerFormat.format(media))
                .method_27694 { style: class_2583 -> style.method_10977(class_124.field_1054) },
            class_2561.method_43470(MathUtil.integerFormat.format(media / MediaConstants.DUST_UNIT))
                .method_27694 { style: class_2583 -> style.method_10977(class_124.field_1054) }
        ).method_27694 { style: class_2583 -> style.method_10977(class_124.field_1061) }
    }

    override fun execute(ctx: CastingContext, errorCtx: Context, stack: MutableList<Iota>) {
        // Only appends a garbage iota and removes nothing from the stack first.
        stack.add(GarbageIota())
    }
}
