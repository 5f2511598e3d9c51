/*
 * Replaces one element of a list with zero or more iotas and returns the spliced copy as a new
 * list iota. It reads the list, an index bounded by the list's size, and a replacement value. The
 * list is split around the index, and the parts are joined in order: left side, replacement, right
 * side. For example, [a, b, c] with index 1 and [x, y] gives [a, x, y, c]. An empty list as the
 * replacement removes the element.
 */
package com.valralix.hexshield.casting.actions

import at.petrak.hexcasting.api.spell.ConstMediaAction
import at.petrak.hexcasting.api.spell.casting.CastingContext
import at.petrak.hexcasting.api.spell.getList
import at.petrak.hexcasting.api.spell.getPositiveIntUnder
import at.petrak.hexcasting.api.spell.iota.Iota
import at.petrak.hexcasting.api.spell.iota.ListIota

object OpMultipleModifyInPlace : ConstMediaAction {
    override val argc = 3

    override fun execute(args: List<Iota>, ctx: CastingContext): List<Iota> {
        val list = args.getList(0, argc).toList()
        val index = args.getPositiveIntUnder(1, list.size, argc)

        // a list argument is spliced in element by element, anything else replaces the slot as one iota
        val iotas = when (val arg3 = args[2]) {
            is ListIota -> arg3.list.toList()
            else -> listOf(arg3)
        }

        val leftSide = list.subList(0, index)
        // Starting at index + 1 drops the element at index, so the result's length is size - 1 +
        // the replacement count.
        val rightSide = list.subList(index + 1, list.size)

        val result = mutableListOf<Iota>()

        result.addAll(leftSide)
        result.addAll(iotas)
        result.addAll(rightSide)

        return listOf(ListIota(result))
    }
}
