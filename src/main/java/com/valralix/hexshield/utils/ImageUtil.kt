/*
 * Draws iotas as pictures on the client and assembles them into captioned grids. iotaToImage picks
 * an adapter for an IotaWrapper and lets it draw. combineImages lays the results out in rows of
 * SIZE-pixel cells, and withCaption adds a title strip above. fillArrow and drawArrowLine both
 * draw triangular heads through fillArrowHead.
 */
package com.valralix.hexshield.utils

import at.petrak.hexcasting.api.spell.iota.BooleanIota
import at.petrak.hexcasting.api.spell.iota.DoubleIota
import at.petrak.hexcasting.api.spell.iota.EntityIota
import at.petrak.hexcasting.api.spell.iota.GarbageIota
import at.petrak.hexcasting.api.spell.iota.Iota
import at.petrak.hexcasting.api.spell.iota.IotaType
import at.petrak.hexcasting.api.spell.iota.PatternIota
import at.petrak.hexcasting.api.spell.iota.Vec3Iota
import com.valralix.hexshield.utils.iota_images.BooleanAdapter
import com.valralix.hexshield.utils.iota_images.BraceAdapter
import com.valralix.hexshield.utils.iota_images.EntityAdapter
import com.valralix.hexshield.utils.iota_images.GarbageAdapter
import com.valralix.hexshield.utils.iota_images.HexPatternAdapter
import com.valralix.hexshield.utils.iota_images.IotaIsNullAdapter
import com.valralix.hexshield.utils.iota_images.NumberAdapter
import com.valralix.hexshield.utils.iota_images.UnknownAdapter
import com.valralix.hexshield.utils.iota_images.Vec3Adapter
import java.awt.Color
import java.awt.Font
import java.awt.Graphics2D
import java.awt.Polygon
import java.awt.image.BufferedImage
import kotlin.math.hypot
import kotlin.math.roundToInt
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_241

@Environment(EnvType.CLIENT)
object ImageUtil {
    private const val SIZE = 1024
    private const val CAPTION_HEIGHT = 128

    // Braces are told apart by identity: both carry neither iota nor type
    class IotaWrapper(val iota: Iota?, val type: IotaType<*>?) {
        companion object {
            val OPEN_BRACE = IotaWrapper(null, null)
            val CLOSE_BRACE = IotaWrapper(null, null)
        }
    }

    fun iotaToImage(wrapper: IotaWrapper): BufferedImage {
        val iota = wrapper.iota
        val type = wrapper.type
        // Order matters. The braces are matched by identity before any iota check. Entities are
        // matched by type, so an entity wrapper is drawn even without its iota. A null iota with a
        // known type comes next, and everything else, including a null type, gets UnknownAdapter.
        val adapter = when {
            wrapper === IotaWrapper.OPEN_BRACE -> BraceAdapter.left
            wrapper === IotaWrapper.CLOSE_BRACE -> BraceAdapter.right
            iota is PatternIota -> HexPatternAdapter(iota.pattern)
            iota is DoubleIota -> NumberAdapter(iota.double)
            iota is BooleanIota -> BooleanAdapter.adapt(iota.bool)
            iota is Vec3Iota -> Vec3Adapter(iota.vec3)
            iota is GarbageIota -> GarbageAdapter
            type == EntityIota.TYPE -> EntityAdapter
            iota == null && type != null -> IotaIsNullAdapter(type)
            else -> UnknownAdapter(type)
        }
        return adapter.createImage()
    }

    // A grid of the pictures, `columns` to a row
    fun combineImages(columns: Int, vararg images: BufferedImage): BufferedImage {
        // This is ceiling division. For 5 images in 3 columns there are 2 rows, and the width is
        // min(5, 3) = 3 cells, or 3072 pixels; images are drawn at their own size, not scaled.
        val rows = (images.size + columns - 1) / columns
        val result = BufferedImage(minOf(images.size, columns) * SIZE, rows * SIZE, BufferedImage.TYPE_INT_ARGB)
        val graphics = result.createGraphics()
        // Image i goes to column i % columns and row i / columns, so image 4 of 3 columns lands at
        // (1024, 1024).
        images.forEachIndexed { i, image -> graphics.drawImage(image, i % columns * SIZE, i / columns * SIZE, null) }
        graphics.dispose()
        return result
    }

    // The name written in a strip above the image
    fun withCaption(image: BufferedImage, name: String?): BufferedImage {
        // A null name returns the same image, not a copy.
        if (name == null) return image
        val result = BufferedImage(image.width, image.height + CAPTION_HEIGHT, BufferedImage.TYPE_INT_ARGB)
        val graphics = result.createGraphics()
        graphics.color = Color.WHITE
        graphics.fillRect(0, 0, result.width, CAPTION_HEIGHT)
        graphics.color = Color.BLACK
        graphics.font = Font(graphics.font.fontName, Font.BOLD, 96)
        // The text is centred by its measured width, and its baseline at 100 sits inside the
        // 128-pixel strip.
        graphics.drawString(name, (result.width - graphics.fontMetrics.stringWidth(name)) / 2, 100)
        graphics.drawImage(image, 0, CAPTION_HEIGHT, null)
        graphics.dispose()
        return result
    }

    // An arrowhead in the middle of the segment, pointing at `to`, its length the ratio of the segment's
    fun fillArrow(graphics: Graphics2D, from: class_241, to: class_241, ratio: Float) {
        val dx = to.field_1343 - from.field_1343
        val dy = to.field_1342 - from.field_1342
        val length = hypot(dx, dy) * ratio
        val midX = (from.field_1343 + to.field_1343) / 2
        val midY = (from.field_1342 + to.field_1342) / 2
        // The head is ratio of the segment long, and its tip lies half that length past the
        // midpoint, so the head is centred on the middle. For (0,0) to (100,0) at ratio 0.2, the
        // length is 20, the tip is at x 60, the base at x 40 and the half-width 10.
        fillArrowHead(graphics, midX + dx * ratio / 2, midY + dy * ratio / 2, dx, dy, length, length / 2)
    }

    fun drawArrowLine(graphics: Graphics2D, x1: Int, y1: Int, x2: Int, y2: Int, d: Int, h: Int) {
        graphics.drawLine(x1, y1, x2, y2)
        // The tip lies at (x2, y2), so the head sits at the line's end; d is its length and h its
        // half-width in pixels.
        fillArrowHead(graphics, x2.toFloat(), y2.toFloat(), (x2 - x1).toFloat(), (y2 - y1).toFloat(), d.toFloat(), h.toFloat())
    }

    private fun fillArrowHead(graphics: Graphics2D, tipX: Float, tipY: Float, dirX: Float, dirY: Float, length: Float, halfWidth: Float) {
        val norm = hypot(dirX, dirY)
        // A zero direction has no unit vector, so nothing is drawn rather than dividing by zero.
        if (norm == 0f) return
        val ux = dirX / norm
        val uy = dirY / norm
        val baseX = tipX - ux * length
        val baseY = tipY - uy * length
        val arrow = Polygon()
        arrow.addPoint(tipX.roundToInt(), tipY.roundToInt())
        // (-uy, ux) is the unit normal, so these two corners lie halfWidth to either side of the
        // base. For direction (1, 0), they are (baseX, baseY + halfWidth) and (baseX, baseY -
        // halfWidth).
        arrow.addPoint((baseX - uy * halfWidth).roundToInt(), (baseY + ux * halfWidth).roundToInt())
        arrow.addPoint((baseX + uy * halfWidth).roundToInt(), (baseY - ux * halfWidth).roundToInt())
        graphics.fillPolygon(arrow)
    }
}
