/*
 * Declares mod entity types; shadowArrow's factory uses EntityShadowArrow's type-and-world
 * constructor, unlike the world-and-shooter one ItemShadowArrow calls.
 */
package com.valralix.hexshield.registry

import com.valralix.hexshield.entity.EntityShadowArrow
import net.fabricmc.fabric.api.`object`.builder.v1.entity.FabricEntityTypeBuilder
import net.minecraft.class_1299
import net.minecraft.class_1311

object Entities : AbstractRegistry<class_1299<*>>() {
    val shadowArrow: class_1299<EntityShadowArrow> = register("shadow_arrow", FabricEntityTypeBuilder.create(
        class_1311.field_17715
    ) { type, world -> EntityShadowArrow(type, world) }.build())
}
