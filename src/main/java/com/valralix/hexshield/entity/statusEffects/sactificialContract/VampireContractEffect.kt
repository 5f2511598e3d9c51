/*
 * Status effect that carries one attribute modifier and shows the hexshield.misc.literal.inf
 * label; it has no tick logic of its own.
 */
package com.valralix.hexshield.entity.statusEffects.sactificialContract

import com.valralix.hexshield.item.ICustomDisplayInfo
import net.minecraft.class_1291
import net.minecraft.class_1293
import net.minecraft.class_1322
import net.minecraft.class_1799
import net.minecraft.class_2561
import net.minecraft.class_4081
import net.minecraft.class_5134

object VampireContractEffect: class_1291(class_4081.field_18273, 0), ICustomDisplayInfo {

    init {
        // Registered once when the object initialises: value 1.5 on class_5134.field_23721, with
        // operation class_1322.class_1323.field_6330, under a fixed UUID string.
        this.method_5566(class_5134.field_23721, "648D7064-6A60-4F59-8ABC-C2C23A6DD7A3", 1.5, class_1322.class_1323.field_6330)
    }

    override fun getDisplayLabel(effect: class_1293): String? {
        return class_2561.method_43471("hexshield.misc.literal.inf").string
    }

    override fun getDisplayLabel(stack: class_1799): String? {
        return super<ICustomDisplayInfo>.getDisplayLabel(stack)
    }
}
