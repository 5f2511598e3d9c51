// Stand-in for Hex Casting's hex grid: directions, angles, coordinates and patterns.
package at.petrak.hexcasting.api.spell.math

import net.minecraft.class_2487

enum class HexDir {
    NORTH_EAST, EAST, SOUTH_EAST, SOUTH_WEST, WEST, NORTH_WEST;

    fun rotatedBy(angle: HexAngle): HexDir = entries[(ordinal + angle.ordinal) % 6]

    fun asDelta(): HexCoord = when (this) {
        NORTH_EAST -> HexCoord(1, -1)
        EAST -> HexCoord(1, 0)
        SOUTH_EAST -> HexCoord(0, 1)
        SOUTH_WEST -> HexCoord(-1, 1)
        WEST -> HexCoord(-1, 0)
        NORTH_WEST -> HexCoord(0, -1)
    }
}

/** Turns, clockwise, in the letters of an angle signature: w e d s a q. */
enum class HexAngle(val letter: Char) { FORWARD('w'), RIGHT('e'), RIGHT_BACK('d'), BACK('s'), LEFT_BACK('a'), LEFT('q') }

/** Axial coordinates on the hex grid. */
data class HexCoord(val q: Int, val r: Int) {
    operator fun plus(other: HexCoord) = HexCoord(q + other.q, r + other.r)
}

data class HexPattern(val startDir: HexDir, val angles: List<HexAngle>) {
    fun anglesSignature(): String = angles.map { it.letter }.joinToString("")

    /** The grid points the pattern passes through, starting at the origin. */
    fun positions(): List<HexCoord> {
        var dir = startDir
        val points = mutableListOf(HexCoord(0, 0), dir.asDelta())
        for (angle in angles) {
            dir = dir.rotatedBy(angle)
            points.add(points.last() + dir.asDelta())
        }
        return points
    }

    fun serializeToNBT(): class_2487 = class_2487().apply {
        method_10569("start_dir", startDir.ordinal)
        method_10582("angles", anglesSignature())
    }

    companion object {
        fun fromAngles(signature: String, startDir: HexDir): HexPattern =
            HexPattern(startDir, signature.map { c -> HexAngle.entries.first { it.letter == c } })

        fun fromNBT(tag: class_2487): HexPattern =
            fromAngles(tag.method_10558("angles"), HexDir.entries[tag.method_10550("start_dir")])
    }
}
