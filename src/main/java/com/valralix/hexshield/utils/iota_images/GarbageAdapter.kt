package com.valralix.hexshield.utils.iota_images

import java.awt.Color
import java.awt.Font

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_2561

@Environment(EnvType.CLIENT)
object GarbageAdapter : AbstractAdapter() {
    override val fieldColor: Color
        get() = Color.RED
    override val mainInfoColor: Color
        get() = Color.RED
    override val additionalInfoColor: Color
        get() = Color.RED

    override fun draw() {
        val prevFont = graphics.font
        graphics.font = Font(prevFont.fontName, prevFont.style, 768)
        graphics.color = additionalInfoColor
        val width = graphics.fontMetrics.stringWidth("X")
        graphics.drawString("X", 512 - width / 2, 768)
        graphics.font = prevFont
    }

    override fun postDraw() {
        appendInfo(
            graphics,
            class_2561.method_43471("hexcasting.spelldata.unknown").string,
            "hexcasting",
            "",
            additionalInfoColor,
            additionalInfoColor
        )
    }
}
