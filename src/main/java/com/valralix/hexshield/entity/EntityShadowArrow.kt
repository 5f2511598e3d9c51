/*
 * Shadow arrow projectile: after the base hit handling runs, it makes any struck entity
 * implementing ISoulDropEntity drop its soul, and it gives living targets a status effect.
 */
package com.valralix.hexshield.entity

import com.valralix.hexshield.mixin.api.ISoulDropEntity
import com.valralix.hexshield.registry.Entities
import com.valralix.hexshield.registry.Items
import net.minecraft.class_1293
import net.minecraft.class_1294
import net.minecraft.class_1299
import net.minecraft.class_1309
import net.minecraft.class_1665
import net.minecraft.class_1799
import net.minecraft.class_1937
import net.minecraft.class_3966

class EntityShadowArrow : class_1665 {

    constructor(entityType: class_1299<out EntityShadowArrow>?, world: class_1937?) : super(entityType, world)
    constructor(world: class_1937?, owner: class_1309?) : super(Entities.shadowArrow, owner, world)
    constructor(world: class_1937?, x: Double, y: Double, z: Double) : super(Entities.shadowArrow, x, y, z, world)

    override fun method_7445(): class_1799 {
        return class_1799(Items.shadowArrow)
    }

    override fun method_7454(result: class_3966?) {
        super.method_7454(result)
        // For entities that do not implement ISoulDropEntity, the as? cast yields null, so
        // dropSoul is skipped.
        if (result == null) return
        (result.method_17782() as? ISoulDropEntity)?.dropSoul()
    }

    override fun method_7450(target: class_1309?) {
        super.method_7450(target)
        if (target == null) return
        // 200 ticks is ten seconds at 20 ticks per second, and amplifier 3 shows in game as level
        // IV.
        target.method_6092(class_1293(class_1294.field_5912, 200, 3))
    }

}
