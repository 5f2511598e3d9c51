/*
 * Builds and registers block entity types through the wrap helper, each tied to the blocks it may
 * attach to.
 */
package com.valralix.hexshield.registry

import com.valralix.hexshield.block.blockentity.BlockEntityMediaStorage
import net.fabricmc.fabric.api.`object`.builder.v1.block.entity.FabricBlockEntityTypeBuilder
import net.minecraft.class_2248
import net.minecraft.class_2338
import net.minecraft.class_2586
import net.minecraft.class_2591
import net.minecraft.class_2680
import java.util.function.BiFunction

@Suppress("RemoveExplicitTypeArguments")
object BlockEntities : AbstractRegistry<class_2591<*>>() {
    /**
     * Reading Blocks.mediaStorage initializes the Blocks object first, so the block exists before
     * this type is built.
     */
    val mediaStorage: class_2591<BlockEntityMediaStorage> = wrap(
        "media_storage",
        { pos: class_2338, state: class_2680 -> BlockEntityMediaStorage(pos, state) },
        arrayOf<class_2248>(Blocks.mediaStorage)
    )

    private fun <T : class_2586> wrap(
        id: String,
        supplier: BiFunction<class_2338, class_2680, T>,
        blocks: Array<class_2248>
    ): class_2591<T> {
        // Fabric's factory forwards position and state to the supplier; the spread lets one type
        // serve several blocks.
        val ret = FabricBlockEntityTypeBuilder.create(
            FabricBlockEntityTypeBuilder.Factory<T> { pos, state -> supplier.apply(pos, state) },
            *blocks
        ).build()
        register(id, ret)
        return ret
    }
}
