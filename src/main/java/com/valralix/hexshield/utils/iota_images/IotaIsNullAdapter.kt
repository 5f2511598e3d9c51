/*
 * Draws a null-iota symbol, a thick circle struck through by a diagonal, and then labels it with
 * the type name through appendInfo. Both colours read the same class_124 value, and the !! throws
 * if method_532 returns null.
 */
package com.valralix.hexshield.utils.iota_images

import at.petrak.hexcasting.api.spell.iota.IotaType
import java.awt.BasicStroke
import java.awt.Color
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_124

@Environment(EnvType.CLIENT)
class IotaIsNullAdapter(private val type: IotaType<*>) : AbstractAdapter() {
    override val fieldColor: Color
        get() = Color(class_124.field_1079.method_532()!!)

    override val additionalInfoColor: Color
        get() = Color(class_124.field_1079.method_532()!!)

    override fun draw() {
        val prevStroke = graphics.stroke
        graphics.stroke = BasicStroke(10f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND)
        graphics.color = additionalInfoColor
        graphics.drawOval(256, 256, 512, 512)
        // The oval's box spans 256 to 768 on both axes, so this diagonal crosses it from
        // bottom-left to top-right.
        graphics.drawLine(256, 768, 768, 256)
        graphics.stroke = prevStroke
    }

    override fun postDraw() {
        if (type == null) {
            appendInfo(graphics, "???", "", "", additionalDataColor = additionalInfoColor)
        } else {
            val typeName = type.typeName().string
            appendInfo(graphics, typeName, "", "", additionalDataColor = additionalInfoColor)
        }
    }
}
