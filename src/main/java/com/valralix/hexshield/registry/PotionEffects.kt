/*
 * Declares the contract status effects as one Kotlin object whose properties each pass an id and
 * an effect object to the inherited register call and keep what it returns. The properties are
 * initialized in declaration order the first time the object is accessed, so all six register
 * together.
 */
package com.valralix.hexshield.registry

import com.valralix.hexshield.entity.statusEffects.sactificialContract.CursedContractEffect
import com.valralix.hexshield.entity.statusEffects.sactificialContract.EpiphanyContractEffect
import com.valralix.hexshield.entity.statusEffects.sactificialContract.EverwingsContractEffect
import com.valralix.hexshield.entity.statusEffects.sactificialContract.RangeContractEffect
import com.valralix.hexshield.entity.statusEffects.sactificialContract.ResistanceContractEffect
import com.valralix.hexshield.entity.statusEffects.sactificialContract.VampireContractEffect

import net.minecraft.class_1291

/**
 * Nothing registers until some code touches PotionEffects, so it must be referenced before the
 * effects are needed.
 */
object PotionEffects : AbstractRegistry<class_1291>() {

    val effectVampireContract: class_1291 = register("vampire_contract", VampireContractEffect)
    val effectEpiphanyContract: class_1291 = register("epiphany_contract", EpiphanyContractEffect)
    val effectResistanceContract: class_1291 = register("resistance_contract", ResistanceContractEffect)
    val effectEverwingsContract: class_1291 = register("everwings_contract", EverwingsContractEffect)
    val effectCursedContract: class_1291 = register("cursed_contract", CursedContractEffect)
    val effectRangeContract: class_1291 = register("range_contract", RangeContractEffect)
}
