// Stand-in for Hex Casting's HexIotaTypes: the iota types by id, and an iota's NBT form.
package at.petrak.hexcasting.common.lib.hex

import at.petrak.hexcasting.api.spell.iota.*
import net.minecraft.class_2487
import net.minecraft.class_3218

object HexIotaTypes {
    private val types = listOf(DoubleIota.TYPE, BooleanIota.TYPE, Vec3Iota.TYPE, PatternIota.TYPE, EntityIota.TYPE, ListIota.TYPE, GarbageIota.TYPE)
        .associateBy { it.id }

    fun getTypeFromTag(tag: class_2487): IotaType<*>? = types[tag.method_10558("hexcasting:type")]

    fun serialize(iota: Iota): class_2487 = class_2487().apply {
        method_10582("hexcasting:type", iota.type.id)
        method_10566("hexcasting:data", iota.serialize())
    }

    /** The iota the tag holds, or garbage when its type is unknown or its data doesn't fit. */
    fun deserialize(tag: class_2487, world: class_3218?): Iota = try {
        getTypeFromTag(tag)?.deserialize(tag.method_10580("hexcasting:data")!!, world) ?: GarbageIota()
    } catch (e: RuntimeException) {
        GarbageIota()
    }
}
