package com.valralix.hexshield.item

import net.minecraft.class_1293
import net.minecraft.class_1799

/*
    Allows an item (or effect) to have a custom display label
 */
interface ICustomDisplayInfo {
    fun getDisplayLabel(stack: class_1799): String? {
        return null
    }

    fun getDisplayLabel(effect: class_1293): String? {
        return null
    }
}
