// Stand-in for Hex Casting's advancement triggers: there are no advancements here, so a trigger does nothing.
package at.petrak.hexcasting.api.advancements

import net.minecraft.class_3222

class AdvancementTrigger {
    fun trigger(player: class_3222, vararg amounts: Int) {
    }
}

object HexAdvancementTriggers {
    val OVERCAST_TRIGGER = AdvancementTrigger()
    val SPEND_MEDIA_TRIGGER = AdvancementTrigger()
}
