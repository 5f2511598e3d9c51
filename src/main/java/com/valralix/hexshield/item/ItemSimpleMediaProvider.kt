/*
 * Extends the parent ItemSimpleMediaProvider with a rarity fixed at construction and an optional
 * forced true result for method_7886.
 */
package com.valralix.hexshield.item

import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1814

class ItemSimpleMediaProvider(settings: class_1792.class_1793, mediaAmt: Int, priority: Int, private val rarity: class_1814, private val enchanted: Boolean = false) : com.samsthenerd.hexgloop.items.ItemSimpleMediaProvider(settings, mediaAmt, priority) {
    override fun method_7862(stack: class_1799?): class_1814 {
        return this.rarity;
    }

    /**
     * When enchanted is false, the parent's own result is returned unchanged.
     */
    override fun method_7886(stack: class_1799?): Boolean = this.enchanted || super.method_7886(stack)
}
