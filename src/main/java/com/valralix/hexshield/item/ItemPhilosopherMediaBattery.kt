/*
 * Defines a media battery whose available media always equals its stored maximum, so it can be
 * drawn from but is never recharged or drained. newStack writes that maximum onto a stack, and the
 * tooltip and display label both read it back.
 */
package com.valralix.hexshield.item

import at.petrak.hexcasting.api.misc.MediaConstants
import at.petrak.hexcasting.common.items.magic.ItemMediaHolder
import com.valralix.hexshield.HexShield
import com.valralix.hexshield.utils.ColorOrder
import java.text.DecimalFormat
import net.minecraft.class_1761
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1814
import net.minecraft.class_1836
import net.minecraft.class_1937
import net.minecraft.class_2371
import net.minecraft.class_2561
import net.minecraft.class_5250

@Suppress("UnstableApiUsage")
class ItemPhilosopherMediaBattery(settings: class_1792.class_1793) : ItemMediaHolder(settings), ICustomDisplayInfo {
    companion object {
        /**
         * Groups thousands and keeps at most two decimals, dropping trailing zeros: 12345.678
         * prints as 12,345.68, and 10.0 prints as 10.
         */
        val DUST_AMOUNT_FORMATTER: DecimalFormat = DecimalFormat("###,###.##")
    }

    fun newStack(media: Int): class_1799 {
        // Zero or negative media yields a plain stack with no media written onto it.
        if (media <= 0) {
            return class_1799(this)
        }

        return withMedia(class_1799(this), media, media)
    }

    override fun canProvideMedia(stack: class_1799?): Boolean {
        return true
    }

    override fun canRecharge(stack: class_1799?): Boolean {
        return false
    }

    /**
     * Reports the maximum instead of a stored amount, so spending media never lowers what is
     * available.
     */
    override fun getMedia(stack: class_1799?): Int {
        return getMaxMedia(stack)
    }

    override fun setMedia(stack: class_1799?, media: Int) {
    }

    override fun method_31567(pStack: class_1799?): Boolean {
        return false
    }

    override fun method_7850(group: class_1761?, stacks: class_2371<class_1799>?) {
        if (!method_7877(group)) {
            return
        }
        // Example stacks at seven fixed capacities are listed only in the dev environment.
        if (!HexShield.isDevEnvironment) {
            return
        }
        val mediaAmounts = listOf(100, 1000, 10_000, 50_000, 100_000, 150_000, 200_000)
        for (media in mediaAmounts) {
            stacks?.add(newStack(media))
        }
    }

    override fun method_7851(
        pStack: class_1799?,
        pLevel: class_1937?,
        pTooltipComponents: MutableList<class_2561>?,
        pIsAdvanced: class_1836?
    ) {
        val maxMedia: Int = getMaxMedia(pStack)
        if (maxMedia <= 0) {
            return
        }
        val capacityString = StringBuilder()
        // The maximum is converted to dust units before formatting, and the translated words are
        // resolved to plain strings so the whole line can be split character by character.
        capacityString.append(DUST_AMOUNT_FORMATTER.format(maxMedia.toFloat() / MediaConstants.DUST_UNIT))
            .append(" ")
            .append(class_2561.method_43471("hexshield.misc.literal.inf").string)
            .append(" ")
            .append(class_2561.method_43471("hexshield.misc.unit.dust").string)
        val capacityNumberText: class_5250 = class_2561.method_43473()
        // Each character becomes its own text part, and its index is passed along so the colour
        // can vary along the string.
        for (i in capacityString.indices) {
            capacityNumberText.method_10852(ColorOrder.createRainbowText(class_2561.method_43470(capacityString[i].toString()), pLevel, i))
        }
        pTooltipComponents?.add(class_2561.method_43469("hexshield.tooltip.media_amount", capacityNumberText))
    }

    override fun method_7886(stack: class_1799?): Boolean {
        // True only when current media, which equals the maximum, exceeds 15 dust units.
        return getMedia(stack).toFloat() / MediaConstants.DUST_UNIT > 15.0f
    }

    override fun method_7862(stack: class_1799?): class_1814 {
        return class_1814.field_8904
    }

    override fun getDisplayLabel(stack: class_1799): String? {
        // Stacks without a positive maximum get no label, and all others share the same translated
        // label.
        val media = getMaxMedia(stack)
        if (media <= 0) {
            return null
        }
        return class_2561.method_43471("hexshield.misc.literal.inf").string
    }
}
