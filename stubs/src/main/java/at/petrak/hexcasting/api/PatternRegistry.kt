// Stand-in for Hex Casting's PatternRegistry: actions by the angle signature of their pattern.
package at.petrak.hexcasting.api

import at.petrak.hexcasting.api.spell.Action
import at.petrak.hexcasting.api.spell.math.HexPattern
import at.petrak.hexcasting.api.spell.mishaps.MishapInvalidPattern
import net.minecraft.class_2960
import net.minecraft.class_3218

object PatternRegistry {
    private val actions = LinkedHashMap<String, Pair<Action, class_2960>>()

    fun mapPattern(pattern: HexPattern, id: class_2960, action: Action) {
        actions[pattern.anglesSignature()] = action to id
    }

    /**
     * The world is ignored, so per-world patterns never match here, unlike Hex Casting.
     */
    fun matchPatternAndID(pattern: HexPattern, world: class_3218?): Pair<Action, class_2960> =
        actions[pattern.anglesSignature()] ?: throw MishapInvalidPattern()

    fun lookupId(action: Action): class_2960? = actions.values.firstOrNull { it.first === action }?.second

    fun getAllIds(): List<class_2960> = actions.values.map { it.second }
}
