package com.valralix.hexshield.utils.iota_images

import java.awt.Color
import java.awt.Font

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_2561

@Environment(EnvType.CLIENT)
class BooleanAdapter private constructor(private val value: Boolean) : AbstractAdapter() {
    companion object {
        fun adapt(value: Boolean) = if (value) bTrue else bFalse

        private val bTrue = BooleanAdapter(true)
        private val bFalse = BooleanAdapter(false)
    }

    override val additionalInfoColor: Color
        get() = if (value) Color.GREEN else Color.RED

    private fun signature() = if (value) "V" else "X"

    private fun getString() = if (value) "True" else "False"

    override fun draw() {
        val prevFont = graphics.font

        graphics.font = Font(prevFont.fontName, prevFont.style, 256)
        graphics.color = additionalInfoColor
        var width = graphics.fontMetrics.stringWidth(getString())
        graphics.drawString(getString(), 512 - width / 2, 576)

        graphics.font = Font(prevFont.fontName, prevFont.style, 64)
        width = graphics.fontMetrics.stringWidth(signature())
        graphics.drawString(signature(), 512 - width / 2, 768)

        graphics.font = prevFont
    }

    override fun postDraw() {
        appendInfo(
            graphics,
            class_2561.method_43471("hexcasting.iota.hexcasting:boolean").string,
            "hexcasting",
            "",
            additionalDataColor = additionalInfoColor
        )
    }
}
