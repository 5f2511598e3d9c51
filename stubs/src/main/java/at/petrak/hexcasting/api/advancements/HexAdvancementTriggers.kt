// Stand-in for Hex Casting's advancement triggers: each records who triggered it, with what amounts.
package at.petrak.hexcasting.api.advancements

import net.minecraft.class_3222

class AdvancementTrigger {
    val triggered = mutableListOf<Pair<class_3222, List<Int>>>()

    fun trigger(player: class_3222, vararg amounts: Int) {
        triggered.add(player to amounts.toList())
    }
}

object HexAdvancementTriggers {
    val OVERCAST_TRIGGER = AdvancementTrigger()
    val SPEND_MEDIA_TRIGGER = AdvancementTrigger()
}
