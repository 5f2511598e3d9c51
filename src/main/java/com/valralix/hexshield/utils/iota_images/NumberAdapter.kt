/*
 * Renders a Double as large, centred magenta text with two decimals, then labels it with the
 * translated double iota name through appendInfo.
 */
package com.valralix.hexshield.utils.iota_images

import java.awt.Color
import java.awt.Font
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_2561

@Environment(EnvType.CLIENT)
class NumberAdapter(private val num: Double) : AbstractAdapter() {
    override val additionalInfoColor: Color
        get() = Color.MAGENTA

    override fun draw() {
        val prevFont = graphics.font
        graphics.font = Font(prevFont.fontName, prevFont.style, 256)
        graphics.color = additionalInfoColor
        // Rounds to two decimals in the default locale, so 3.14159 becomes "3.14".
        val numStr = String.format("%.2f", num)
        val shift = graphics.fontMetrics.stringWidth(numStr)
        // Subtracting half the width centres the text on x = 512, so a 400-pixel string starts at
        // x = 312.
        graphics.drawString(numStr, 512 - shift / 2, 576)
        graphics.font = prevFont
    }

    override fun postDraw() {
        val stringData = class_2561.method_43471("hexcasting.iota.hexcasting:double").string
        appendInfo(graphics, stringData, "hexcasting", "", additionalDataColor = Color.BLUE)
    }
}
