package com.valralix.hexshield.utils.iota_images

import java.awt.Color
import java.awt.Font
import java.awt.Graphics2D
import java.awt.image.BufferedImage

import kotlin.jvm.JvmStatic

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment

@Environment(EnvType.CLIENT)
abstract class AbstractAdapter {
    companion object {
        // White 1024x1024 canvas framed by a border in the given color
        protected fun prepareImageField(border: Color): Pair<BufferedImage, Graphics2D> {
            val image = BufferedImage(1024, 1024, BufferedImage.TYPE_INT_ARGB)
            val graphics = image.createGraphics()

            graphics.color = Color.WHITE
            graphics.fillRect(0, 0, 1024, 1024)

            graphics.color = border
            graphics.drawLine(16, 16, 16, 1008)
            graphics.drawLine(16, 1008, 1008, 1008)
            graphics.drawLine(1008, 1008, 1008, 16)
            graphics.drawLine(1008, 16, 16, 16)

            return image to graphics
        }

        // Name centered on the bottom border, mod id bottom-left, additional data top-right
        @JvmStatic
        protected fun appendInfo(
            graphics: Graphics2D,
            name: String,
            mod: String,
            additionalData: String,
            mainColor: Color = Color.BLUE,
            additionalDataColor: Color
        ) {
            val prevFont = graphics.font
            graphics.font = Font(prevFont.fontName, prevFont.style, 40)
            val width = graphics.fontMetrics.stringWidth(name)

            graphics.color = Color.WHITE
            graphics.fillRect(512 - width / 2 - 10, 1007, width + 20, 2)
            graphics.color = mainColor
            graphics.drawString(name, 512 - width / 2, 1020)

            graphics.font = Font(prevFont.fontName, prevFont.style, 25)
            graphics.drawString(mod, 20, 1004)

            graphics.color = additionalDataColor
            graphics.drawString(
                additionalData,
                992 - graphics.fontMetrics.stringWidth(additionalData),
                48
            )
            graphics.font = prevFont
        }
    }

    protected lateinit var image: BufferedImage
    protected lateinit var graphics: Graphics2D

    protected open val fieldColor: Color
        get() = Color.BLUE
    protected open val mainInfoColor: Color
        get() = Color.BLUE
    protected open val additionalInfoColor: Color
        get() = Color.BLUE

    protected open fun preDraw() {
        val temp = prepareImageField(fieldColor)
        image = temp.first
        graphics = temp.second
    }

    abstract fun draw()

    abstract fun postDraw()

    open fun createImage(): BufferedImage {
        preDraw()
        draw()
        postDraw()
        return image
    }
}
