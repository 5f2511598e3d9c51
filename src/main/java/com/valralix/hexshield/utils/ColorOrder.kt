/*
 * Maps any integer index onto a fixed ten-color palette and offers helpers to turn palette colors
 * into text colors, replace a color's brightness, and tint text with a hue that cycles with a
 * world value.
 */
package com.valralix.hexshield.utils

import java.awt.Color

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_124
import net.minecraft.class_1937
import net.minecraft.class_3532
import net.minecraft.class_5250
import net.minecraft.class_5251

object ColorOrder {

    /**
     * Hue steps at full saturation and brightness, except the first entry, whose zero saturation
     * gives it no hue.
     */
    private val colors: List<Color> = listOf(
        Color.getHSBColor(0.33333334f, 0.0f, 1.0f),
        Color.getHSBColor(0.6111111f, 1f, 1f),
        Color.getHSBColor(0.8888889f, 1f, 1f),
        Color.getHSBColor(0.16666667f, 1f, 1f),
        Color.getHSBColor(0.44444445f, 1f, 1f),
        Color.getHSBColor(0.7777778f, 1f, 1f),
        Color.getHSBColor(0.055555556f, 1f, 1f),
        Color.getHSBColor(0.5555556f, 1f, 1f),
        Color.getHSBColor(0.0f, 1f, 1f),
        Color.getHSBColor(0.5f, 1f, 1f),
    )

    fun getColorByIndex(index: Int): Int {
        // Kotlin's % keeps the dividend's sign, so -3 gives -3, and the step below turns that into
        // 7.
        var adaptedIndex = index % colors.size
        // Wrap negative indices back into range
        if (adaptedIndex < 0) {
            adaptedIndex += colors.size
        }

        return colors[adaptedIndex].rgb
    }

    @Environment(EnvType.CLIENT)
    fun getTextColorByIndex(index: Int): class_5251 {
        return class_5251.method_27717(getColorByIndex(index))
    }

    fun setColorBrightness(parent: Color, brightness: Float): Color {
        val hsv = FloatArray(3)
        Color.RGBtoHSB(parent.red, parent.green, parent.blue, hsv)

        // Keeps hue and saturation and swaps in the new brightness, and the result is opaque
        // whatever the parent's alpha.
        return Color.getHSBColor(hsv[0], hsv[1], brightness)
    }

    fun createRainbowText(text: class_5250, world: class_1937?, shift: Int): class_5250 {
        if (world == null) return text.method_27694 { style -> style.method_10977(class_124.field_1068) }

        // Hue fraction is (value + shift) * 2 mod 360 over 360, so 105 gives 210/360 ≈ 0.583, and
        // each unit moves the hue two degrees.
        return text.method_27694 { style ->
            style.method_27703(
                class_5251.method_27717(
                    class_3532.method_15369(
                        (world.method_8510() + shift) * 2 % 360 / 360f, 1f, 1f
                    )
                )
            )
        }
    }
}
