// Stand-in for Hex Casting's item interfaces: items that hold a hex, and items that hold an iota.
package at.petrak.hexcasting.api.item

import at.petrak.hexcasting.api.spell.iota.Iota
import at.petrak.hexcasting.common.lib.hex.HexIotaTypes
import net.minecraft.class_1799
import net.minecraft.class_2487
import net.minecraft.class_3218

interface HexHolderItem {
    fun getHex(stack: class_1799, world: class_3218?): List<Iota>?
}

/** Keeps its iota in the stack's NBT under "data", in the form HexIotaTypes.serialize gives. */
interface IotaHolderItem {
    fun readIotaTag(stack: class_1799): class_2487? = stack.method_7969()?.takeIf { it.method_10545("data") }?.method_10562("data")

    fun writeDatum(stack: class_1799, iota: Iota) {
        stack.method_7948().method_10566("data", HexIotaTypes.serialize(iota))
    }
}
