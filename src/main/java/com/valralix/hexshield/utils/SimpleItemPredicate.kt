/*
 * Checks a stack against a set of item suppliers and an amount check; test rejects when
 * method_7960 is true, then requires both an item match and an accepted count.
 */
package com.valralix.hexshield.utils

import java.util.function.Supplier

import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_2096

class SimpleItemPredicate(val items: Set<Supplier<class_1792>>, private val amount: class_2096.class_2100) {
    fun test(stack: class_1799): Boolean {
        if (!stack.method_7960()) {
            val item = stack.method_7909()
            // testItem runs first, so amount is checked only for a matching item.
            if (testItem(item) && amount.method_9054(stack.method_7947())) {
                return true
            }
        }
        return false
    }

    private fun testItem(item: class_1792): Boolean {
        for (entry in items) {
            // Each supplier is resolved on every call and compared with ==; an empty set never
            // matches.
            if (entry.get() == item) {
                return true
            }
        }
        return false
    }
}
