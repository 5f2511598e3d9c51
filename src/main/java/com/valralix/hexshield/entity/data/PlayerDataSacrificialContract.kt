/*
 * Maps each sacrificial contract key to its status effect from PotionEffects, and applyContracts
 * gives a player the effect of every contract they have active. The map is built once, when the
 * object is first used. For each entry, the player is cast to IPlayerEntity and isContractActive
 * is asked about that key. For each active key, a fresh class_1293 with duration 400 and amplifier
 * 0 is passed to method_6092.
 */
package com.valralix.hexshield.entity.data

import com.valralix.hexshield.mixin.api.IPlayerEntity
import com.valralix.hexshield.registry.PotionEffects
import com.google.common.collect.ImmutableMap
import net.minecraft.class_1291
import net.minecraft.class_1293
import net.minecraft.class_1657

object PlayerDataSacrificialContract {
    const val VAMPIRE_CONTRACT = "vampire"
    const val EPIPHANY_CONTRACT = "epiphany"
    const val RESISTANCE_CONTRACT = "resistance"
    const val EVERWINGS_CONTRACT = "everwings"
    const val CURSED_CONTRACT = "cursed"
    const val RANGE_CONTRACT = "range"

    /**
     * Guava's ImmutableMap keeps insertion order, so applyContracts visits the contracts from
     * vampire through range.
     */
    val mapContractToEffect: ImmutableMap<String, class_1291>

    init {
        val effectsBuilder: ImmutableMap.Builder<String, class_1291> = ImmutableMap.Builder()

        effectsBuilder.put(VAMPIRE_CONTRACT, PotionEffects.effectVampireContract)
        effectsBuilder.put(EPIPHANY_CONTRACT, PotionEffects.effectEpiphanyContract)
        effectsBuilder.put(RESISTANCE_CONTRACT, PotionEffects.effectResistanceContract)
        effectsBuilder.put(EVERWINGS_CONTRACT, PotionEffects.effectEverwingsContract)
        effectsBuilder.put(CURSED_CONTRACT, PotionEffects.effectCursedContract)
        effectsBuilder.put(RANGE_CONTRACT, PotionEffects.effectRangeContract)

        mapContractToEffect = effectsBuilder.build()
    }

    fun applyContracts(player: class_1657) {
        for ((contract, effect) in mapContractToEffect) {
            // The Kotlin cast throws ClassCastException if the player object does not implement
            // IPlayerEntity.
            if ((player as IPlayerEntity).isContractActive(contract)) {
                // Duration 400 and amplifier 0 are the same for every contract, so contract
                // strength never varies here.
                player.method_6092(class_1293(effect, 400, 0, true, false, true))
            }
        }
    }
}
