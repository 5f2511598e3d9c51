/*
 * Declares mod blocks; initRegistry registers each stored block plus an item made from it under
 * the same id.
 */
package com.valralix.hexshield.registry

import com.valralix.hexshield.block.BlockMediaStorage
import net.minecraft.class_1747
import net.minecraft.class_1792
import net.minecraft.class_2248
import net.minecraft.class_2378
import net.minecraft.class_2498
import net.minecraft.class_2960
import net.minecraft.class_3614
import net.minecraft.class_4970
import java.util.function.BiConsumer

@Suppress("RemoveExplicitTypeArguments")
object Blocks : AbstractRegistry<class_2248>() {
    val mediaStorage: BlockMediaStorage = register("media_storage", BlockMediaStorage(resistant()))

    private fun settings(): class_4970.class_2251 {
        return class_4970.class_2251.method_9637(class_3614.field_15914)
            .method_9626(class_2498.field_22143)
            .method_9629(2.0f, 4.0f)
    }

    /**
     * Same chain as settings(), plus method_36558 with 1000000.0f; mediaStorage is the only block
     * here using it.
     */
    private fun resistant(): class_4970.class_2251 {
        return settings().method_36558(1000000.0f)
    }

    /**
     * Returns a closure over both registries so initRegistry can hand it each stored pair.
     */
    private fun bind(
            blockRegistry: class_2378<class_2248>,
            itemRegistry: class_2378<class_1792>
    ): BiConsumer<class_2960, class_2248> {
        val consumer = BiConsumer { id: class_2960, block: class_2248 ->
            class_2378.method_10230(blockRegistry, id, block)

            // The item is a class_1747 wrapping the block with Items.settings(), so block items
            // share the items' creative tab settings.
            class_2378.method_10230(
                    itemRegistry,
                    id,
                    class_1747(block, Items.settings())
            )
        }
        return consumer
    }

    fun initRegistry(blockRegistry: class_2378<class_2248>, itemRegistry: class_2378<class_1792>) {
        val consumer = bind(blockRegistry, itemRegistry)

        // items is walked as id-to-block pairs, each passed to the consumer built above.
        this.items.forEach(consumer)
    }

    @Deprecated(
            message = "This method is not implemented for this registry",
            replaceWith = ReplaceWith("Blocks.initRegistry(Registry.BLOCK, Registry.ITEM)", "com.valralix.hexshield.registry.Blocks", "net.minecraft.util.registry.Registry"),
            level = DeprecationLevel.ERROR
    )
    /**
     * DeprecationLevel.ERROR blocks direct Kotlin calls, but a call through the AbstractRegistry
     * type still reaches here and throws NotImplementedError.
     */
    override fun initRegistry(registry: class_2378<class_2248>) {
        throw NotImplementedError("Method initRegistry(Registry<Block>) not implemented for blocks registry. Use initRegistry(Registry<Block>, Registry<Item>) instead")
    }
}
