/*
 * Collects items under ids in the mod's namespace and later hands them all to a game registry in
 * the order they were added. register must run before initRegistry, because items added afterwards
 * are not passed on.
 */
package com.valralix.hexshield.registry

import com.valralix.hexshield.Reference
import net.minecraft.class_2378
import net.minecraft.class_2960
import java.util.LinkedHashMap
import java.util.function.BiConsumer

@Suppress("RemoveExplicitTypeArguments")
abstract class AbstractRegistry<T> {
    protected val items: LinkedHashMap<class_2960, T> = LinkedHashMap<class_2960, T>()

    private fun <S> bind(registry: class_2378<in S>): BiConsumer<class_2960, S> {
        val consumer = BiConsumer { id: class_2960, item: S ->
            class_2378.method_10230(registry, id, item)
        }
        return consumer
    }

    fun <U : T> register(id: String, item: U): U {
        val rs = class_2960(Reference.MOD_ID, id)
        // A duplicate id fails at once rather than silently replacing the earlier item.
        if (this.items.containsKey(rs)) {
            throw IllegalArgumentException("Typo? Duplicate id \"${Reference.MOD_ID}:$id\" in ${this::class.java.name}")
        }

        this.items[rs] = item
        return item
    }

    open fun initRegistry(registry: class_2378<T>) {
        val consumer = bind(registry)

        this.items.forEach(consumer)
    }
}
