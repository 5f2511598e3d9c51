// Stand-in for Hex Casting's iotas and iota types.
package at.petrak.hexcasting.api.spell.iota

import at.petrak.hexcasting.api.spell.math.HexPattern
import at.petrak.hexcasting.api.utils.asTranslatedComponent
import at.petrak.hexcasting.common.lib.hex.HexIotaTypes
import java.util.UUID
import net.minecraft.class_1297
import net.minecraft.class_243
import net.minecraft.class_2487
import net.minecraft.class_2499
import net.minecraft.class_2520
import net.minecraft.class_2561
import net.minecraft.class_3218

class IotaType<T : Iota>(val id: String, private val reader: (class_2520, class_3218?) -> T?) {
    /** Reads an iota of this type back from its data; IllegalArgumentException when the data doesn't fit. */
    fun deserialize(tag: class_2520, world: class_3218?): T? = reader(tag, world)

    fun typeName(): class_2561 = "hexcasting.iota.$id".asTranslatedComponent()
}

abstract class Iota(val type: IotaType<*>) {
    abstract fun serialize(): class_2520
}

private fun value(tag: class_2520): Any? = (tag as? class_2520.Value)?.value ?: throw IllegalArgumentException("not a value: $tag")

class DoubleIota(val double: Double) : Iota(TYPE) {
    override fun serialize() = class_2520.Value(double)

    companion object {
        @JvmField val TYPE = IotaType("hexcasting:double") { tag, _ -> DoubleIota(value(tag) as Double) }
    }
}

class BooleanIota(val bool: Boolean) : Iota(TYPE) {
    override fun serialize() = class_2520.Value(bool)

    companion object {
        @JvmField val TYPE = IotaType("hexcasting:boolean") { tag, _ -> BooleanIota(value(tag) as Boolean) }
    }
}

class Vec3Iota(val vec3: class_243) : Iota(TYPE) {
    /**
     * Stores x, y and z as three list values; Hex Casting stores a vector as a long array of the
     * doubles' raw bits.
     */
    override fun serialize() = class_2499().apply { listOf(vec3.field_1352, vec3.field_1351, vec3.field_1350).forEach { add(class_2520.Value(it)) } }

    companion object {
        @JvmField val TYPE = IotaType("hexcasting:vec3") { tag, _ ->
            val xyz = (tag as class_2499).map { value(it) as Double }
            Vec3Iota(class_243(xyz[0], xyz[1], xyz[2]))
        }
    }
}

class PatternIota(val pattern: HexPattern) : Iota(TYPE) {
    override fun serialize() = pattern.serializeToNBT()

    companion object {
        @JvmField val TYPE = IotaType("hexcasting:pattern") { tag, _ -> PatternIota(HexPattern.fromNBT(tag as class_2487)) }
    }
}

class EntityIota(val entity: class_1297) : Iota(TYPE) {
    override fun serialize() = class_2487().apply { method_25927("uuid", entity.method_5667()) }

    companion object {
        @JvmField val TYPE = IotaType("hexcasting:entity") { tag, world ->
            val uuid: UUID = (tag as class_2487).method_25926("uuid")
            world?.entities?.firstOrNull { it.method_5667() == uuid }?.let { EntityIota(it) }
        }
    }
}

class ListIota(val list: List<Iota>) : Iota(TYPE) {
    override fun serialize() = class_2499().apply { list.forEach { add(HexIotaTypes.serialize(it)) } }

    companion object {
        @JvmField val TYPE = IotaType("hexcasting:list") { tag, world ->
            ListIota((tag as class_2499).map { HexIotaTypes.deserialize(it as class_2487, world) })
        }
    }
}

class GarbageIota : Iota(TYPE) {
    override fun serialize() = class_2487()

    companion object {
        @JvmField val TYPE = IotaType("hexcasting:garbage") { _, _ -> GarbageIota() }
    }
}
