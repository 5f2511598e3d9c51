/*
 * Draws a diagonal arrow for a three-component vector, then labels it with the translated vec3
 * iota name and the components in field_1352, field_1351, field_1350 order.
 */
package com.valralix.hexshield.utils.iota_images

import com.valralix.hexshield.utils.ImageUtil
import java.awt.BasicStroke
import java.awt.Color
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_243
import net.minecraft.class_2561

@Environment(EnvType.CLIENT)
class Vec3Adapter(private val vec: class_243) : AbstractAdapter() {
    override val additionalInfoColor: Color
        get() = Color.RED

    override fun draw() {
        val prevStroke = graphics.stroke
        graphics.stroke = BasicStroke(10f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND)
        // Draw sets no colour, so the arrow takes whatever colour graphics already holds. It runs
        // from the lower-left point (64, 768) to the upper-right point (960, 256).
        ImageUtil.drawArrowLine(graphics, 64, 768, 960, 256, 64, 32)
        graphics.stroke = prevStroke
    }

    override fun postDraw() {
        val typeName = class_2561.method_43471("hexcasting.iota.hexcasting:vec3").string
        val vecStr = "(" + vec.field_1352 + ", " + vec.field_1351 + ", " + vec.field_1350 + ")"
        appendInfo(graphics, typeName, "hexcasting", vecStr, additionalDataColor = additionalInfoColor)
    }
}
