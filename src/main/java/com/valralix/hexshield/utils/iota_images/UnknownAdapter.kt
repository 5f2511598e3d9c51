/*
 * Draws a single large magenta question mark centred on x = 512 and labels it with the iota type's
 * name, or "???" when no type is given.
 */
package com.valralix.hexshield.utils.iota_images

import at.petrak.hexcasting.api.spell.iota.IotaType
import java.awt.Color
import java.awt.Font
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment

@Environment(EnvType.CLIENT)
class UnknownAdapter(private val type: IotaType<*>?) : AbstractAdapter() {
    override val additionalInfoColor: Color
        get() = Color.MAGENTA

    override fun draw() {
        val prevFont = graphics.font
        // The enlarged font is swapped back at the end of draw, so appendInfo and any later
        // drawing use the previous font.
        graphics.font = Font(prevFont.fontName, prevFont.style, 768)
        graphics.color = Color.magenta
        val width = graphics.fontMetrics.stringWidth("?")
        graphics.drawString("?", 512 - width / 2, 768)
        graphics.font = prevFont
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
