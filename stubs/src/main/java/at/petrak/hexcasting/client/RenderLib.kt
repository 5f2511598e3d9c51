// Stand-in for Hex Casting's RenderLib: the pixel positions of a pattern's points on the hexagonal grid.
package at.petrak.hexcasting.client

import at.petrak.hexcasting.api.spell.math.HexPattern
import kotlin.math.sqrt
import net.minecraft.class_241

object RenderLib {
    /** The scale and the points of the pattern, centred in a width x height area, at most minSize pixels between neighbours. */
    fun getCenteredPattern(pattern: HexPattern, width: Float, height: Float, minSize: Float): Pair<Float, List<class_241>> {
        val unit = pattern.positions().map { class_241(sqrt(3f) * (it.q + it.r / 2f), 1.5f * it.r) }
        val minX = unit.minOf { it.field_1343 }
        val maxX = unit.maxOf { it.field_1343 }
        val minY = unit.minOf { it.field_1342 }
        val maxY = unit.maxOf { it.field_1342 }
        val scale = minOf(minSize, width / maxOf(maxX - minX, 1f), height / maxOf(maxY - minY, 1f))
        val offset = class_241(width / 2 - (minX + maxX) / 2 * scale, height / 2 - (minY + maxY) / 2 * scale)
        return scale to unit.map { it.method_35582(scale).method_35586(offset) }
    }
}
