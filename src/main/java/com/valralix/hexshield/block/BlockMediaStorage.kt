/*
 * Runs a storage block whose state lives in a BlockEntityMediaStorage. The block creates that
 * entity and ticks it only on the server. On every neighbour update it passes the block's redstone
 * power to the entity. Contents move from the item into the entity when the block is placed, and
 * back into a dropped item when it is broken. Using the block moves to the next slot; using it
 * while sneaking hands the player the stack in the current slot.
 */
package com.valralix.hexshield.block

import com.valralix.hexshield.block.blockentity.BlockEntityMediaStorage
import com.valralix.hexshield.registry.BlockEntities

import net.minecraft.class_1268
import net.minecraft.class_1269
import net.minecraft.class_1309
import net.minecraft.class_1657
import net.minecraft.class_1799
import net.minecraft.class_1937
import net.minecraft.class_2237
import net.minecraft.class_2248
import net.minecraft.class_2338
import net.minecraft.class_2586
import net.minecraft.class_2591
import net.minecraft.class_2680
import net.minecraft.class_3965
import net.minecraft.class_4970
import net.minecraft.class_5558

class BlockMediaStorage(settings: class_4970.class_2251) : class_2237(settings) {
    override fun method_10123(pos: class_2338, state: class_2680): class_2586 = BlockEntityMediaStorage(pos, state)

    override fun <T : class_2586> method_31645(world: class_1937, state: class_2680, type: class_2591<T>): class_5558<T>? {
        // The result is null on the client, so the entity ticks only on the server. method_31618
        // returns the ticker only when the requested type is BlockEntities.mediaStorage.
        if (world.field_9236) return null
        return method_31618(type, BlockEntities.mediaStorage, class_5558<BlockEntityMediaStorage> { w, pos, s, entity ->
            BlockEntityMediaStorage.tick(w, pos, s, entity)
        })
    }

    override fun method_9612(state: class_2680, world: class_1937, pos: class_2338, block: class_2248, fromPos: class_2338, notify: Boolean) {
        (world.method_8321(pos) as? BlockEntityMediaStorage)?.powered = world.method_8479(pos)
    }

    override fun method_9534(state: class_2680, world: class_1937, pos: class_2338, player: class_1657, hand: class_1268, hit: class_3965?): class_1269 {
        // The client only reports success; slot changes and extraction happen on the server.
        if (world.field_9236) return class_1269.field_5812
        val storage = world.method_8321(pos) as? BlockEntityMediaStorage ?: return class_1269.field_5811
        if (player.method_5715()) {
            // An empty current slot still consumes the use, just as a successful extraction does.
            val stack = storage.extractStackFromCurrentSlot() ?: return class_1269.field_21466
            // Into the inventory, dropped where that is full
            if (!player.method_31548().method_7394(stack)) player.method_7328(stack, false)
        } else {
            storage.nextSlot()
        }
        return class_1269.field_21466
    }

    /**
     * The new entity loads its state from the placed stack, the counterpart of toItemStack in
     * method_9576.
     */
    override fun method_9567(world: class_1937, pos: class_2338, state: class_2680, placer: class_1309?, stack: class_1799) {
        (world.method_8321(pos) as? BlockEntityMediaStorage)?.fromItemStack(stack)
    }

    // The dropped item keeps the storage's contents
    override fun method_9576(world: class_1937, pos: class_2338, state: class_2680, player: class_1657?) {
        (world.method_8321(pos) as? BlockEntityMediaStorage)?.let { method_9577(world, pos, it.toItemStack()) }
        super.method_9576(world, pos, state, player)
    }
}
