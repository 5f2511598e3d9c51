/*
 * Renders a Hex Casting pattern into an image on the client, then labels it with the pattern's
 * name, mod namespace and any constant value it pushes. createImage runs the steps in order:
 * preDraw loads the pattern's points, draw fits them into the frame and paints coloured segments
 * with arrows, and postDraw resolves and writes the label text. The label fields are filled by
 * prepareInfo and read only by postDraw. A pattern with fewer than two points gets
 * GarbageAdapter's image instead.
 */
package com.valralix.hexshield.utils.iota_images

import at.petrak.hexcasting.api.PatternRegistry
import at.petrak.hexcasting.api.spell.ConstMediaAction
import at.petrak.hexcasting.api.spell.math.HexPattern
import at.petrak.hexcasting.api.spell.mishaps.MishapInvalidPattern
import at.petrak.hexcasting.client.RenderLib
import com.valralix.hexshield.utils.ImageUtil
import com.ibm.icu.text.DecimalFormat
import java.awt.BasicStroke
import java.awt.Color
import java.awt.image.BufferedImage
import kotlin.math.floor
import kotlin.math.sqrt
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_124
import net.minecraft.class_241
import net.minecraft.class_2561
import net.minecraft.class_3532

@Environment(EnvType.CLIENT)
class HexPatternAdapter(private val pattern: HexPattern) : AbstractAdapter() {
    /**
     * name, mod and additionalData are overwritten by prepareInfo on each postDraw and passed to
     * appendInfo.
     */
    private var name = ""
    private var mod = ""
    private var additionalData = ""
    private var additionalDataColor = Color.WHITE
    /**
     * Set only in preDraw; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var dots: List<class_241>

    override fun preDraw() {
        super.preDraw()
        dots = RenderLib.getCenteredPattern(pattern, 1024f, 1024f, 16f).second
    }

    override fun draw() {
        val (offset, scale) = calculateOffsetAndScale()
        // Each point is shifted by the offset, multiplied by the scale, then moved 64 on each
        // axis, so the fitted 896-unit box sits with a 64 margin on its top and left.
        var first = dots[0].method_35586(offset).method_35582(scale)
            .method_35586(class_241(64f, 64f))
        val second = dots[1].method_35586(offset).method_35582(scale)
            .method_35586(class_241(64f, 64f))
        // The first segment's length, which sets the dot size for the whole pattern.
        val length = sqrt(first.method_35589(second).toDouble()).toFloat()

        // dot size follows the distance between neighbouring points
        val radius =
            class_3532.method_15340(Math.round(length / 10), 4, 16)
        val lineStroke = BasicStroke(1f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND)
        val arrowStroke = BasicStroke(radius / 3f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND)
        var hue = 1f
        // The hue drops by delta per segment, starting at 1. With 4 dots, delta is 0.3, so the
        // segments get hues 1, 0.7 and 0.4. This needs at least two dots, which createImage
        // checks.
        val delta = 0.9f / (dots.size - 1)

        graphics.color = Color(Color.HSBtoRGB(hue, 1f, 1f))
        // The start point gets a dot of diameter 2·radius; every later point gets diameter radius,
        // which marks where the pattern begins.
        graphics.fillOval(
            floor(first.field_1343).toInt() - radius,
            floor(first.field_1342).toInt() - radius,
            radius * 2, radius * 2
        )
        for (i in 0..<dots.size - 1) {
            graphics.color = Color(Color.HSBtoRGB(hue, 1f, 1f))
            first = dots[i].method_35586(offset).method_35582(scale)
                .method_35586(class_241(64f, 64f))
            val second = dots[i + 1].method_35586(offset).method_35582(scale)
                .method_35586(class_241(64f, 64f))
            // The segment is drawn at a width of a third of the radius, then the arrow from
            // ImageUtil is placed along it.
            graphics.stroke = arrowStroke
            graphics.drawLine(
                floor(first.field_1343).toInt(), floor(first.field_1342).toInt(),
                floor(second.field_1343).toInt(), floor(second.field_1342).toInt()
            )
            ImageUtil.fillArrow(graphics, first, second, 0.3f)
            graphics.stroke = lineStroke
            graphics.fillOval(
                floor(second.field_1343).toInt() - radius / 2,
                floor(second.field_1342).toInt() - radius / 2, radius, radius
            )
            graphics.fillOval(
                floor(first.field_1343).toInt() - radius / 2,
                floor(first.field_1342).toInt() - radius / 2, radius, radius
            )
            hue -= delta
        }
    }

    override fun postDraw() {
        prepareInfo()
        appendInfo(graphics, name, mod, additionalData, additionalDataColor = additionalDataColor)
    }

    /**
     * Finds the bounding box of the dots. It returns an offset that moves the box's corner to the
     * origin and centres the shorter side, plus a scale that fits the longer side into 896.
     */
    private fun calculateOffsetAndScale(): Pair<class_241, Float> {
        var offset: class_241
        var xMax = -Int.MAX_VALUE.toFloat()
        var xMin = Int.MAX_VALUE.toFloat()
        var yMax = -Int.MAX_VALUE.toFloat()
        var yMin = Int.MAX_VALUE.toFloat()

        for (dot in dots) {
            if (dot.field_1343 > xMax) {
                xMax = dot.field_1343
            }
            if (dot.field_1343 < xMin) {
                xMin = dot.field_1343
            }
            if (dot.field_1342 > yMax) {
                yMax = dot.field_1342
            }
            if (dot.field_1342 < yMin) {
                yMin = dot.field_1342
            }
        }

        // Negating the minimums makes the smallest x and y land on zero.
        offset = class_241(-xMin, -yMin)

        val xSide = xMax - xMin
        val ySide = yMax - yMin
        // Worked example: with xSide 200 and ySide 100, y gains 50 and the scale is 896/200 =
        // 4.48. The y range becomes (50..150)·4.48 = 224..672, centred within 0..896.
        offset =
            if (xSide > ySide) offset.method_35586(class_241(0f, (xSide - ySide) / 2))
            else offset.method_35586(class_241((ySide - xSide) / 2, 0f))
        val scale = if (xSide > ySide) 896 / xSide else 896 / ySide
        return Pair(offset, scale)
    }

    private fun prepareInfo() {
        val signature = pattern.anglesSignature()
        // These three signatures are named straight from their translation keys and skip the
        // registry lookup. They return before additionalDataColor is touched, so that field keeps
        // its previous value.
        when (signature) {
            "qqq" -> {
                name = class_2561.method_43471("hexcasting.spell.hexcasting:open_paren").string
                mod = "hexcasting"
                additionalData = ""
                return
            }

            "eee" -> {
                name = class_2561.method_43471("hexcasting.spell.hexcasting:close_paren").string
                mod = "hexcasting"
                additionalData = ""
                return
            }
            "qqqaw" -> {
                name = class_2561.method_43471("hexcasting.spell.hexcasting:escape").string
                mod = "hexcasting"
                additionalData = ""
                return
            }
        }
        // Any exception from the registry lookup or the reflection falls back to the label "???"
        // with no mod or extra data.
        try {
            prepareDefaultInfo()
        } catch (e: Exception) {
            name = "???"
            mod = ""
            additionalData = ""
        }
    }

    @Throws(
        MishapInvalidPattern::class,
        NullPointerException::class,
        NoSuchMethodException::class,
        IllegalAccessException::class
    )
    private fun prepareDefaultInfo() {
        // The pair holds the matched action and its identifier. The identifier's namespace becomes
        // mod, and its path selects the extra data below.
        val pair = PatternRegistry.matchPatternAndID(pattern, null)
        name = pair.first.displayName.string
        mod = pair.second.method_12836()
        // Only hexcasting's own patterns get additional data and a colour. For other mods both
        // keep their earlier values.
        if ("hexcasting" != mod) return

        val identifier = pair.second.method_12832().lowercase()
        additionalData = when (identifier) {
            "const/double/pi" -> "π"
            "const/double/tau" -> "τ"
            "const/double/e" -> "e"
            "const/vec/px" -> "(1, 0, 0)"
            "const/vec/py" -> "(0, 1, 0)"
            "const/vec/pz" -> "(0, 0, 1)"
            "const/vec/nx" -> "(-1, 0, 0)"
            "const/vec/ny" -> "(0, -1, 0)"
            "const/vec/nz" -> "(0, 0, -1)"
            "const/vec/0" -> "(0, 0, 0)"
            "const/null" -> "Null"
            "const/true" -> "True"
            "const/false" -> "False"
            "get_caster" -> "Caster"
            "number" -> {
                val action = pair.first
                var data: String = ""
                if (action is ConstMediaAction) {
                    // the number is held in the captured field of the anonymous action
                    val field = action.javaClass.getDeclaredField("\$x")
                    field.isAccessible = true
                    val value = field.getDouble(action)
                    // Keeps at most four fraction digits, so 3.14159265 is shown as "3.1416" and
                    // 2.0 as "2". If the action is not a ConstMediaAction, the data stays empty.
                    data = DecimalFormat("####.####").format(value)
                }
                data
            }
            else -> ""
        }
        // Identifiers without an entry in the table, including the "else" case, are drawn in
        // white.
        additionalDataColor = constantIotaColors.getOrDefault(identifier, Color.WHITE)
    }

    override fun createImage(): BufferedImage {
        // preDraw has to run before the size check, because it is what fills dots.
        preDraw()
        if (dots.size < 2) {
            return GarbageAdapter.createImage()
        }
        draw()
        postDraw()
        return image
    }

    companion object {
        /**
         * Maps hexcasting identifier paths to the colour of their additional-data text. It is
         * filled once when the companion is initialised.
         */
        private val constantIotaColors = HashMap<String, Color>()

        init {
            constantIotaColors.put("number", Color.BLUE)
            constantIotaColors.put("const/null", Color.BLACK)
            // The !! asserts that these formatting entries carry a colour value. Otherwise the
            // companion initialisation fails with a NullPointerException.
            constantIotaColors.put("const/true", Color(class_124.field_1077.method_532()!!))
            constantIotaColors.put("const/false", Color(class_124.field_1061.method_532()!!))
            constantIotaColors.put("get_caster", Color(class_124.field_1079.method_532()!!))

            // All seven axis and zero vector constants share red.
            for (str in arrayOf<String>(
                "const/vec/px",
                "const/vec/py",
                "const/vec/pz",
                "const/vec/nx",
                "const/vec/ny",
                "const/vec/nz",
                "const/vec/0"
            )) {
                constantIotaColors.put(str, Color.RED)
            }

            // The three numeric constants, π, τ and e, share magenta.
            for (str in arrayOf<String>("const/double/pi", "const/double/tau", "const/double/e")) {
                constantIotaColors.put(str, Color.MAGENTA)
            }
        }
    }
}
