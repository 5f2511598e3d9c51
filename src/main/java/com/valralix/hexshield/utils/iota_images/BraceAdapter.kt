package com.valralix.hexshield.utils.iota_images

import java.awt.BasicStroke
import java.awt.Color
import java.awt.Stroke

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_124

@Environment(EnvType.CLIENT)
class BraceAdapter private constructor(private val isLeft: Boolean) : AbstractAdapter() {
    companion object {
        val left = BraceAdapter(true)
        val right = BraceAdapter(false)
    }

    private val color = Color(class_124.field_1061.method_532()!!)

    override val fieldColor: Color
        get() = color
    override val additionalInfoColor: Color
        get() = color

    override fun draw() {
        val prevStroke = graphics.stroke

        graphics.stroke = BasicStroke(10f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND)

        if (isLeft) graphics.drawLine(384, 256, 384, 768)
        else graphics.drawLine(640, 256, 640, 768)
        graphics.drawLine(384, 256, 640, 256)
        graphics.drawLine(384, 768, 640, 768)

        graphics.stroke = prevStroke
    }

    override fun postDraw() {
    }
}
