/*
 * A plain item whose rarity is fixed at construction and returned for every stack, null included.
 */
package com.valralix.hexshield.item

import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1814

class ItemMisc(settings: class_1792.class_1793, private val rarity: class_1814) : class_1792(settings) {
    override fun method_7862(stack: class_1799?): class_1814 {
        return rarity
    }
}
