// Stand-in for Hex Casting's utilities: translated components, media helpers and NBT helpers.
package at.petrak.hexcasting.api.utils

import at.petrak.hexcasting.api.addldata.ADMediaHolder
import at.petrak.hexcasting.xplat.IXplatAbstractions
import net.minecraft.class_1799
import net.minecraft.class_2487
import net.minecraft.class_2499
import net.minecraft.class_2520
import net.minecraft.class_2561
import net.minecraft.class_5250

fun String.asTranslatedComponent(vararg args: Any): class_5250 = class_2561.method_43469(this, *args)

fun isMediaItem(stack: class_1799): Boolean = (IXplatAbstractions.INSTANCE.findMediaHolder(stack)?.media ?: 0) > 0

fun extractMedia(stack: class_1799, cost: Int = -1, drainForBatteries: Boolean = false, simulate: Boolean = false): Int =
    IXplatAbstractions.INSTANCE.findMediaHolder(stack)?.let { extractMedia(it, cost, drainForBatteries, simulate) } ?: 0

/**
 * drainForBatteries is ignored here. In Hex Casting, when it is set, a holder that cannot make a
 * battery yields 0.
 */
fun extractMedia(holder: ADMediaHolder, cost: Int = -1, drainForBatteries: Boolean = false, simulation: Boolean = false): Int =
    holder.withdrawMedia(cost, simulation)

/** Orders holders by consumption priority, then by the media they hold. */
fun compareMediaItem(a: ADMediaHolder, b: ADMediaHolder): Int =
    compareValuesBy(a, b, ADMediaHolder::consumptionPriority, ADMediaHolder::media)

object MediaHelper {
    fun extractMedia(stack: class_1799, cost: Int, drainForBatteries: Boolean, simulate: Boolean): Int =
        at.petrak.hexcasting.api.utils.extractMedia(stack, cost, drainForBatteries, simulate)
}

object NBTHelper {
    fun getListByByte(tag: class_2487, key: String, type: Byte): class_2499? = tag.method_10580(key) as? class_2499

    fun getAsCompound(element: class_2520): class_2487 = element as class_2487
}
