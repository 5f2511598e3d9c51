/*
 * Arrow item that spawns EntityShadowArrow when fired and deletes itself from non-creative
 * players' inventories.
 */
package com.valralix.hexshield.item

import com.valralix.hexshield.entity.EntityShadowArrow
import net.minecraft.class_1297
import net.minecraft.class_1309
import net.minecraft.class_1657
import net.minecraft.class_1665
import net.minecraft.class_1744
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1937

class ItemShadowArrow(settings: class_1792.class_1793) : class_1744(settings) {
    /**
     * Ignores the stack; each call builds a new EntityShadowArrow from world and shooter.
     */
    override fun method_7702(world: class_1937?, stack: class_1799?, shooter: class_1309?): class_1665 {
        return EntityShadowArrow(world, shooter)
    }

    /**
     * Base logic runs first; only player holders are checked, so other entities and null stacks
     * keep their count.
     */
    override fun method_7888(stack: class_1799?, world: class_1937?, entity: class_1297?, slot: Int, selected: Boolean) {
        super.method_7888(stack, world, entity, slot, selected)
        if (stack != null && entity is class_1657) {
            if (!entity.method_7337()) { // Only creative players may keep this arrow
                stack.method_7939(0)
            }
        }
    }
}
