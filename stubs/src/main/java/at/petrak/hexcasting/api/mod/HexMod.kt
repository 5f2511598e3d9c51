// Stand-in for Hex Casting's config (its defaults) and statistics.
package at.petrak.hexcasting.api.mod

import at.petrak.hexcasting.api.misc.MediaConstants
import net.minecraft.class_2960

object HexConfig {
    fun common() = Common

    object Common {
        /** Media that one point of health pays for when overcasting. */
        fun mediaToHealthRate(): Double = 2.0 * MediaConstants.CRYSTAL_UNIT / 20.0
    }
}

object HexStatistics {
    val MEDIA_USED = class_2960("hexcasting", "media_used")
    val MEDIA_OVERCAST = class_2960("hexcasting", "media_overcast")
}
