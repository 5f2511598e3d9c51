// Stand-in for Hex Casting's misc API: media units, discovery handlers (grid scale), colorizers and damage sources.
package at.petrak.hexcasting.api.misc

import net.minecraft.class_1282
import net.minecraft.class_1657
import net.minecraft.class_1767

object MediaConstants {
    const val DUST_UNIT = 10_000
    const val CRYSTAL_UNIT = 10 * DUST_UNIT
}

object DiscoveryHandlers {
    private val gridScaleModifiers = mutableListOf<(class_1657) -> Float>()

    fun addGridScaleModifier(modifier: (class_1657) -> Float) {
        gridScaleModifiers.add(modifier)
    }

    /** The scale of the casting grid for this player: the product of every registered modifier. */
    fun gridScaleModifier(player: class_1657): Float = gridScaleModifiers.fold(1f) { scale, modifier -> scale * modifier(player) }
}

class FrozenColorizer(dye: class_1767)

object HexDamageSources {
    @JvmField
    val OVERCAST = class_1282("hexcasting.overcast")
}
