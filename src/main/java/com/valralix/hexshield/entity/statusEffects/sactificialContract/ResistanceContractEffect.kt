/*
 * Status effect that, on each tick, calls method_5646 on any non-null entity for which method_5809
 * is true. It ticks every time because method_5552 returns true. Its label comes from the
 * hexshield.misc.literal.inf translation key, and item stacks fall back to the ICustomDisplayInfo
 * default.
 */
package com.valralix.hexshield.entity.statusEffects.sactificialContract

import com.valralix.hexshield.item.ICustomDisplayInfo
import net.minecraft.class_1291
import net.minecraft.class_1293
import net.minecraft.class_1309
import net.minecraft.class_1799
import net.minecraft.class_2561
import net.minecraft.class_4081

object ResistanceContractEffect : class_1291(class_4081.field_18273, 0), ICustomDisplayInfo {
    override fun getDisplayLabel(effect: class_1293): String? {
        return class_2561.method_43471("hexshield.misc.literal.inf").string
    }

    override fun method_5572(entity: class_1309?, amplifier: Int) {
        // A null entity is skipped without error.
        if (entity != null) {
            if (entity.method_5809()) {
                entity.method_5646()
            }
        }
    }

    // Тикать эффект
    override fun method_5552(duration: Int, amplifier: Int): Boolean {
        return true
    }

    override fun getDisplayLabel(stack: class_1799): String? {
        return super<ICustomDisplayInfo>.getDisplayLabel(stack)
    }
}
