// Stand-in for Hex Casting's argument getters (OperatorUtils): each throws MishapInvalidIota on a wrong type.
package at.petrak.hexcasting.api.spell

import at.petrak.hexcasting.api.spell.iota.*
import at.petrak.hexcasting.api.spell.mishaps.MishapInvalidIota
import kotlin.math.abs
import kotlin.math.roundToInt
import net.minecraft.class_1297
import net.minecraft.class_1542
import net.minecraft.class_243

/**
 * Past the list end, idx throws IndexOutOfBoundsException here, not Hex Casting's
 * MishapNotEnoughArgs; argc 0 gives reverse index -1 - idx, where Hex Casting uses idx.
 */
private inline fun <reified T : Iota> List<Iota>.getAs(idx: Int, argc: Int, expected: String): T =
    this[idx] as? T ?: throw MishapInvalidIota(this[idx], argc - 1 - idx, expected)

fun List<Iota>.getEntity(idx: Int, argc: Int = 0): class_1297 = getAs<EntityIota>(idx, argc, "entity").entity

fun List<Iota>.getItemEntity(idx: Int, argc: Int = 0): class_1542 =
    getEntity(idx, argc) as? class_1542 ?: throw MishapInvalidIota(this[idx], argc - 1 - idx, "entity.item")

fun List<Iota>.getVec3(idx: Int, argc: Int = 0): class_243 = getAs<Vec3Iota>(idx, argc, "vector").vec3
fun List<Iota>.getBool(idx: Int, argc: Int = 0): Boolean = getAs<BooleanIota>(idx, argc, "boolean").bool
fun List<Iota>.getDouble(idx: Int, argc: Int = 0): Double = getAs<DoubleIota>(idx, argc, "double").double
fun List<Iota>.getList(idx: Int, argc: Int = 0): List<Iota> = getAs<ListIota>(idx, argc, "list").list

fun List<Iota>.getPositiveIntUnder(idx: Int, max: Int, argc: Int = 0): Int {
    val double = getAs<DoubleIota>(idx, argc, "int.positive.less").double
    val rounded = double.roundToInt()
    if (abs(double - rounded) > 0.0001 || rounded < 0 || rounded >= max) throw MishapInvalidIota(this[idx], argc - 1 - idx, "int.positive.less")
    return rounded
}
