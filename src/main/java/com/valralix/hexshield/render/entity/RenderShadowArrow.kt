/*
 * Client-only renderer for shadow arrow entities that returns one shared texture, built once from
 * the mod id and a projectile texture path.
 */
package com.valralix.hexshield.render.entity

import com.valralix.hexshield.Reference
import com.valralix.hexshield.entity.EntityShadowArrow

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_2960
import net.minecraft.class_5617
import net.minecraft.class_876

@Environment(EnvType.CLIENT)
class RenderShadowArrow(context: class_5617.class_5618) :
    class_876<EntityShadowArrow>(context) {
    /**
     * Ignores the entity, which may be null, and returns the same texture for every arrow.
     */
    override fun method_3931(entity: EntityShadowArrow?): class_2960 {
        return texture
    }

    companion object {
        val texture = class_2960(Reference.MOD_ID, "textures/entity/projectiles/shadow_arrow.png")
    }
}
