/*
 * Stores large counts of media-bearing item types in up to 1024 slots, where each slot is a UUID
 * mapped to a one-item template stack and a separate long count. Items enter through a one-slot
 * inventory (the push buffer), and each tick merges it into a matching slot or opens a new one.
 * While the block is unpowered, the tick also pushes up to one full stack of the selected slot
 * into the inventory below. The lists slots, items and counts must stay aligned; removals are
 * queued in toDelete and only applied at the start of the next tick. State reaches disk, clients
 * and dropped items through the same NBT read/write pair, and sync marks the entity dirty and
 * sends a block update.
 */
package com.valralix.hexshield.block.blockentity

import at.petrak.hexcasting.api.utils.MediaHelper
import at.petrak.hexcasting.api.utils.NBTHelper
import at.petrak.hexcasting.common.lib.HexItems

import com.valralix.hexshield.registry.BlockEntities
import com.valralix.hexshield.registry.Blocks
import com.valralix.hexshield.utils.MathUtil
import com.mojang.datafixers.util.Pair

import java.util.UUID
import java.util.stream.IntStream
import kotlin.math.min

import net.minecraft.class_124
import net.minecraft.class_1262
import net.minecraft.class_1263
import net.minecraft.class_1278
import net.minecraft.class_1301
import net.minecraft.class_1657
import net.minecraft.class_1799
import net.minecraft.class_1802
import net.minecraft.class_1937
import net.minecraft.class_2246
import net.minecraft.class_2281
import net.minecraft.class_2338
import net.minecraft.class_2350
import net.minecraft.class_2371
import net.minecraft.class_238
import net.minecraft.class_2487
import net.minecraft.class_2499
import net.minecraft.class_2561
import net.minecraft.class_2586
import net.minecraft.class_2595
import net.minecraft.class_2596
import net.minecraft.class_2602
import net.minecraft.class_2622
import net.minecraft.class_2680
import net.minecraft.class_3954

class BlockEntityMediaStorage(pos: class_2338, state: class_2680)
    : class_2586(BlockEntities.mediaStorage, pos, state), class_1263 {
    /**
     * Order of slots defines page numbers and the cycling order of selectedSlot; items and counts
     * are keyed by the same UUIDs.
     */
    val slots = ArrayList<UUID>()
    private val items = HashMap<UUID, class_1799>()
    private val counts = HashMap<UUID, Long>()

    /**
     * Single-slot inventory seen by hoppers and other inserters; drained into storage by
     * updateBuffer each tick.
     */
    var pushBuffer: class_1799 = class_1799.field_8037
    /**
     * Index into slots, or -1 for no selection; getCurrentSlot resets any out-of-range value to
     * -1.
     */
    var selectedSlot = -1
    /**
     * Null means not yet measured; tick queries redstone power only while it is null, and the
     * pusher runs only when it is false.
     */
    var powered: Boolean? = null
        set(value) {
            // The setter calls sync, which dereferences the world, so it must only be assigned
            // once the entity has a world.
            field = value
            sync()
        }
    /**
     * Slot ids emptied or found inconsistent; removing them during iteration of slots would break
     * the loops, so they are removed later by invalidateSlots.
     */
    private val toDelete = HashSet<UUID>()

    /**
     * Cycles -1, 0, 1, …, size-1, then back to -1; with 3 slots the sequence is -1, 0, 1, 2, -1.
     */
    fun nextSlot() {
        if (selectedSlot >= this.slots.size - 1)
            selectedSlot = -1
        else selectedSlot++
        sync()
    }

    fun getCurrentSlotStack(): class_1799? {
        val slot = getCurrentSlot() ?: return null
        return items[slot]
    }

    fun getCurrentSlotCount(): Long? {
        val slot = getCurrentSlot() ?: return null
        return counts[slot]
    }

    /**
     * Hands out at most one max-size stack; with a max stack size of 64 and 100 stored, it returns
     * 64 and leaves 36, while with 20 stored it returns all 20 and queues the slot for removal.
     */
    fun extractStackFromCurrentSlot(): class_1799? {
        val id = getCurrentSlot() ?: return null
        val item = getCurrentSlotStack() ?: return null
        val maxCount = getCurrentSlotCount() ?: return null
        val count = min(item.method_7914().toLong(), maxCount).toInt()
        if (count >= maxCount) markForDelete(id)
        counts[id] = maxCount - count
        // Copies the template so the stored item is never handed out or mutated by the caller.
        val stack = item.method_7972()
        stack.method_7939(count)
        return stack
    }

    private fun getCurrentSlot(): UUID? {
        if (selectedSlot >= slots.size) selectedSlot = -1
        if (selectedSlot < 0) return null
        return slots[selectedSlot]
    }

    private fun markForDelete(slot: UUID) {
        this.toDelete.add(slot)
    }

    private fun clearInner() {
        this.slots.clear()
        this.items.clear()
        this.counts.clear()
    }

    /**
     * Marks the entity dirty and sends a block update with an unchanged state so clients receive
     * the new NBT; requires a non-null world.
     */
    private fun sync() {
        method_5431()
        val state = field_11863!!.method_8320(field_11867)
        field_11863!!.method_8413(field_11867, state, state, 3)
    }

    /**
     * Sums media per item times the stored count, e.g. 5 items worth 10000 each add 50000; the !!
     * assumes slots and maps agree, which invalidateSlots maintains.
     */
    private fun getTotalMedia(): Long {
        var media = 0L
        for (slot in this.slots) {
            val item = items[slot]!!
            val count = counts[slot]!!
            val cost = MediaHelper.extractMedia(item, -1, false, true)
            media += cost * count
        }
        return media
    }

    /**
     * Packs the whole storage into a block item under the internal_storage key so breaking the
     * block can keep its contents.
     */
    fun toItemStack(): class_1799 {
        val stack = class_1799(Blocks.mediaStorage)
        val internalTag = class_2487()
        writeToNbt(internalTag)
        val stackTag = class_2487()
        // The tag is attached before being filled; the later put still lands in the attached
        // compound because the same object is modified.
        stack.method_7980(stackTag)
        stackTag.method_10566("internal_storage", internalTag)
        return stack
    }

    /**
     * Leaves the current contents untouched when the stack carries no storage tag.
     */
    fun fromItemStack(stack: class_1799) {
        val internalStorageTag = getInternalStorageTag(stack) ?: return
        readFromNbt(internalStorageTag)
    }

    private fun invalidateSlots() {
        toDelete.forEach {
            slots.remove(it)
            items.remove(it)
            counts.remove(it)
        }
        toDelete.clear()
    }

    /**
     * Runs every tick; an empty buffer returns at once, so nothing is synced when no items arrive.
     */
    fun updateBuffer() {
        if (pushBuffer.method_7960()) return
        // Merge into an existing slot holding the same item
        for (slot in this.slots) {
            // A slot missing from either map is queued for deletion instead of being merged into.
            if (!counts.containsKey(slot) || !items.containsKey(slot)) {
                this.markForDelete(slot)
                continue
            }
            if (class_1799.method_31577(items[slot], pushBuffer)) {
                // Merging adds to the long count, so a slot can exceed any stack size.
                counts[slot] = counts[slot]!! + pushBuffer.method_7947()
                pushBuffer.method_7939(0)
                return
            }
        }
        // At 1024 slots a new item type stays in the buffer, which keeps the buffer occupied until
        // the item is taken out or a matching slot appears.
        if (slots.size >= 1024) return
        // Otherwise open a new slot: one template item plus the real count
        val newId = UUID.randomUUID()
        slots.add(newId)
        items[newId] = pushBuffer.method_7972()
        items[newId]!!.method_7939(1)
        counts[newId] = pushBuffer.method_7947().toLong()
        pushBuffer.method_7939(0)
        sync()
    }

    /**
     * Tries to move up to one stack of the selected slot into the inventory directly below.
     */
    fun updatePusher() {
        val slotId = getCurrentSlot() ?: return
        val insertStack = getCurrentSlotStack() ?: return
        val totalItems = getCurrentSlotCount() ?: return
        if (insertStack.method_7960() || totalItems <= 0) return
        val world = field_11863 ?: return
        val below = field_11867.method_10074()
        val to = getInventoryAt(world, below) ?: return
        // Sided inventories only offer the slots open from above, because items arrive from the
        // top face.
        val isSided = to is class_1278
        val availableSlots = if (isSided) IntStream.of(*to.method_5494(class_2350.field_11036))
            else IntStream.range(
            0,
            to.method_5439()
        )
        var leftover = insertStack.method_7972()
        val insertLimit =
            min(leftover.method_7914(), min(totalItems, Int.MAX_VALUE.toLong()).toInt()).toLong()
        leftover.method_7939(insertLimit.toInt())
        val slotIterator = availableSlots.iterator()
        while (slotIterator.hasNext()) {
            val toSlot = slotIterator.next()
            if (leftover.method_7960()) break
            if (!canInsert(to, toSlot, leftover)) continue
            // insert may shrink leftover in place or return an empty stack, so leftover is
            // reassigned each round.
            leftover = insert(to, toSlot, leftover)
        }
        // With a limit of 64 and 24 left over, 40 items moved and the count drops from 100 to 60.
        val extracted = insertLimit - leftover.method_7947()
        if (extracted >= totalItems) markForDelete(slotId)
        counts[slotId] = counts[slotId]!! - extracted
    }

    /**
     * Accepts only stackable, non-damageable items that hold media, and only into slot 0.
     */
    override fun method_5437(slot: Int, stack: class_1799?): Boolean {
        return slot == 0 && stack != null && stack.method_7946()
                && !stack.method_7963() && MediaHelper.extractMedia(stack, -1, false, true) > 0
    }

    override fun method_11014(nbt: class_2487?) {
        super.method_11014(nbt)
        if (nbt == null) return
        readFromNbt(nbt)
    }

    public override fun method_11007(nbt: class_2487?) {
        super.method_11007(nbt)
        if (nbt == null) return
        writeToNbt(nbt)
    }

    /**
     * Replaces all contents; entries are read back in list order so page order is preserved.
     */
    private fun readFromNbt(nbt: class_2487) {
        clearInner()
        selectedSlot = nbt.method_10550("SelectedSlot")
        val nbtList = nbt.method_10554("InnerItems", 10)
        val size = nbtList.size
        for (i in 0 until size) {
            val nbtCompound = nbtList.method_10602(i)
            val slotId = nbtCompound.method_25926("SlotUUID")
            val count = nbtCompound.method_10537("RealCount")
            val stack = class_1799.method_7915(nbtCompound)
            slots.add(slotId)
            items[slotId] = stack
            counts[slotId] = count
        }
        // The push buffer is stored as a one-element inventory list beside the slot list.
        val buffer = class_2371.method_10213(1, class_1799.field_8037)
        class_1262.method_5429(nbt, buffer)
        pushBuffer = buffer[0]
        val world = field_11863 ?: return
        // Powered is only taken from NBT on the client, for the overlay; on the server it stays
        // null after loading, so the next tick measures it again.
        if (world.field_9236 && nbt.method_10545("IsPowered")) powered = nbt.method_10577("IsPowered")
    }

    /**
     * Entries lacking an item or a count are skipped rather than written partially.
     */
    private fun writeToNbt(nbt: class_2487) {
        nbt.method_10569("SelectedSlot", selectedSlot)
        val nbtList = class_2499()
        for (slot in slots) {
            val element = class_2487()
            val item = items[slot] ?: continue
            val count = counts[slot] ?: continue
            element.method_25927("SlotUUID", slot)
            element.method_10544("RealCount", count)
            item.method_7953(element)
            nbtList.add(element)
        }
        nbt.method_10566("InnerItems", nbtList)
        class_1262.method_5426(nbt, class_2371.method_10213(1, pushBuffer))
        // A null powered state is omitted so readers keep their own value.
        if (powered != null) nbt.method_10556("IsPowered", powered!!)
    }

    /**
     * Initial chunk data carries the full storage NBT.
     */
    override fun method_16887(): class_2487 {
        val tag = class_2487()
        method_11007(tag)
        return tag
    }

    /**
     * Update packets carry the same full NBT as a save, so clients can render the lens overlay.
     */
    override fun method_38235(): class_2596<class_2602>? {
        return class_2622.method_39026(
            this
        ) { blockEntity ->
            if (blockEntity is BlockEntityMediaStorage) {
                val tag = class_2487()
                blockEntity.method_11007(tag)
                tag
            } else {
                blockEntity.method_16887()
            }
        }
    }

    override fun method_5448() {
        this.pushBuffer = class_1799.field_8037
    }

    override fun method_5439(): Int {
        return 1
    }

    override fun method_5442(): Boolean {
        return pushBuffer.method_7960()
    }

    override fun method_5438(slot: Int): class_1799 {
        return pushBuffer
    }

    override fun method_5434(slot: Int, amount: Int): class_1799? {
        // Wraps the buffer in a temporary list so the shared split helper can shrink it in place.
        return class_1262.method_5430(arrayListOf(pushBuffer), slot, amount)
    }

    override fun method_5441(slot: Int): class_1799? {
        val list = arrayListOf(pushBuffer)
        // The helper empties the list entry, so that entry is written back as the new buffer.
        return class_1262.method_5428(list, slot).also { pushBuffer = list[0] }
    }

    /**
     * A null stack is ignored, leaving the buffer unchanged.
     */
    override fun method_5447(slot: Int, stack: class_1799?) {
        if (stack == null) return
        pushBuffer = stack
        sync()
    }

    override fun method_5443(player: class_1657?): Boolean {
        // No player may open this inventory directly.
        return false
    }

    companion object {
        /**
         * Order matters: removals first, then buffer intake, then pushing, so slots and indices
         * are consistent before use and the pusher's deletions apply on the next tick.
         */
        fun tick(world: class_1937, pos: class_2338, state: class_2680, entity: BlockEntityMediaStorage) {
            val slotBeforeUpdate = entity.selectedSlot
            val itemBeforeUpdate = entity.getCurrentSlotStack()
            val countBeforeUpdate = entity.getCurrentSlotCount()

            if (entity.powered == null) entity.powered = world.method_8479(pos)
            entity.invalidateSlots()
            entity.updateBuffer()
            if (entity.powered != null && !entity.powered!!) entity.updatePusher()
            if (entity.selectedSlot > entity.slots.size) entity.selectedSlot = -1

            // Sends a client update only when the selected slot, its stack or its count changed
            // during this tick.
            if (slotBeforeUpdate != entity.selectedSlot || itemBeforeUpdate != entity.getCurrentSlotStack() || countBeforeUpdate != entity.getCurrentSlotCount()) entity.sync()
        }

        /**
         * Builds the lens lines: total media first, then either a no-page summary, an unknown-item
         * line, or the current stack with its page.
         */
        fun applyLensOverlay(lines: MutableList<Pair<class_1799, class_2561>>, pos: class_2338, world: class_1937) {
            val tile = world.method_8321(pos)
            if (tile !is BlockEntityMediaStorage) return
            val amethystStack = class_1799(HexItems.CHARGED_AMETHYST)
            val totalHeader = class_2561.method_43471("block.hexshield.media_storage.total_media")
            lines.add(
                Pair(
                    amethystStack, totalHeader.method_10852(
                        class_2561.method_43470(
                            MathUtil.integerFormat.format(tile.getTotalMedia())
                        )
                    )
                )
            )

            // With no valid selection it shows only the page count and power state.
            if (tile.selectedSlot < 0 || tile.selectedSlot >= tile.slots.size) {
                lines.add(
                    Pair(
                        class_1799(class_2246.field_10034), class_2561.method_43471("block.hexshield.media_storage.page.none")
                    )
                )
                lines.add(
                    Pair(
                        class_1799(class_1802.field_8407), class_2561.method_43469(
                            "block.hexshield.media_storage.page.count",
                            tile.slots.size
                        )
                    )
                )
                if (tile.powered != null && tile.powered!!) {
                    lines.add(
                        Pair(
                            class_1799(class_1802.field_8530), class_2561.method_43471("block.hexshield.media_storage.powered")
                        )
                    )
                }
                return
            }

            val currentSlotStack = tile.getCurrentSlotStack()
            val currentSlotCount = tile.getCurrentSlotCount()

            // A selection whose item entry is missing is shown in red as unknown, with whatever
            // count is stored.
            if (currentSlotStack == null) {
                lines.add(
                    Pair(
                        class_1799(class_2246.field_10499), class_2561.method_43469(
                            "block.hexshield.media_storage.stack",
                            class_2561.method_43471("block.hexshield.media_storage.unknown")
                                .method_27694 { style -> style.method_10977(class_124.field_1061) },
                            currentSlotCount
                        )
                    )
                )
                lines.add(
                    Pair(
                        class_1799(class_1802.field_8407), class_2561.method_43469(
                            "block.hexshield.media_storage.page",
                            tile.selectedSlot + 1,
                            tile.slots.size
                        )
                    )
                )
                if (tile.powered != null && tile.powered!!) {
                    lines.add(
                        Pair(
                            class_1799(class_1802.field_8530), class_2561.method_43471("block.hexshield.media_storage.powered")
                        )
                    )
                }
                return
            }

            lines.add(
                Pair(
                    currentSlotStack, class_2561.method_43469(
                        "block.hexshield.media_storage.stack",
                        currentSlotStack.method_7954(),
                        currentSlotCount
                    )
                )
            )
            lines.add(
                Pair(
                    class_1799(class_1802.field_8407), class_2561.method_43469(
                        "block.hexshield.media_storage.page",
                        tile.selectedSlot + 1,
                        tile.slots.size
                    )
                )
            )
            if (tile.powered != null && tile.powered!!) {
                lines.add(
                    Pair(
                        class_1799(class_1802.field_8530), class_2561.method_43471("block.hexshield.media_storage.powered")
                    )
                )
            }
        }

        /**
         * Looks first on the stack itself, then inside the items of a nested block entity tag,
         * returning the first storage found.
         */
        fun getInternalStorageTag(stack: class_1799): class_2487? {
            val stackTag = stack.method_7969() ?: return null
            var internalTag: class_2487? =
                if (stackTag.method_10545("internal_storage")) stackTag.method_10562("internal_storage") else null
            if (internalTag != null) return internalTag
            else {
                // Fall back to a storage item nested in a container's block entity items
                if (!stackTag.method_10545("BlockEntityTag")) return null
                val beTag = stackTag.method_10562("BlockEntityTag")
                if (!beTag.method_10545("Items")) return null
                val beItems = beTag.method_10580("Items")
                // A non-list Items entry yields null, since internalTag is still null here.
                if (beItems !is class_2499) return internalTag
                for (beItem in beItems) {
                    if (NBTHelper.getAsCompound(beItem).method_10545("tag")) {
                        val compound = NBTHelper.getAsCompound(beItem).method_10562("tag")
                        if (compound.method_10545("internal_storage")) {
                            internalTag = compound.method_10562("internal_storage")
                            return internalTag
                        }
                    }
                }
            }
            return internalTag
        }

        /**
         * Requires both the inventory's general validity check and, for sided inventories,
         * permission to insert from above.
         */
        private fun canInsert(to: class_1263, slot: Int, stack: class_1799): Boolean {
            if (!to.method_5437(slot, stack)) return false
            return to !is class_1278 || to.method_5492(slot, stack, class_2350.field_11036)
        }

        /**
         * Returns what was not placed: empty when the stack fits, the same stack when the slot is
         * full or holds another item, otherwise the shrunk remainder.
         */
        private fun insert(to: class_1263, slot: Int, stack: class_1799): class_1799 {
            val containing = to.method_5438(slot)
            if (containing.method_7960()) {
                // An empty target slot takes the whole stack object, so the caller must not keep
                // using it afterwards.
                to.method_5447(slot, stack)
                to.method_5431()
                return class_1799.field_8037
            }
            if (containing.method_7947() >= containing.method_7914()) return stack
            if (!class_1799.method_31577(containing, stack)) return stack
            if (containing.method_7947() + stack.method_7947() <= containing.method_7914()) {
                containing.method_7939(containing.method_7947() + stack.method_7947())
                stack.method_7939(0)
                to.method_5431()
                return class_1799.field_8037
            }
            // With 50 of 64 in the slot and 30 offered, 14 move and 16 are returned.
            val toInsert = min(containing.method_7914() - containing.method_7947(), stack.method_7947())
            stack.method_7934(toInsert)
            containing.method_7933(toInsert)
            to.method_5431()
            return stack
        }

        /**
         * Resolves an inventory from a block that provides one, then from a block entity, widening
         * chests into their double-chest inventory.
         */
        private fun getInventoryAt(world: class_1937, blockPos: class_2338): class_1263? {
            var inventory: class_1263? = null
            val blockState = world.method_8320(blockPos)
            val block = blockState.method_26204()
            if (block is class_3954) {
                inventory = block.method_17680(
                    blockState,
                    world,
                    blockPos
                )
            } else if (blockState.method_31709()) {
                val blockEntity = world.method_8321(blockPos)
                if (blockEntity is class_1263) {
                    inventory = blockEntity
                    if (inventory is class_2595 && block is class_2281) inventory =
                        class_2281.method_17458(block, blockState, world, blockPos, true)
                }
            }
            // Falls back to a random inventory entity within the block's one-block box, so the
            // result can differ between ticks.
            if (inventory == null) {
                val list = world.method_8333(
                    null,
                    class_238(
                        blockPos.method_10263() - 0.5,
                        blockPos.method_10264() - 0.5,
                        blockPos.method_10260() - 0.5,
                        blockPos.method_10263() + 0.5,
                        blockPos.method_10264() + 0.5,
                        blockPos.method_10260() + 0.5
                    ),
                    class_1301.field_6152
                )
                if (!list.isEmpty()) inventory = list[world.field_9229.method_43048(list.size)] as class_1263
            }
            return inventory
        }
    }
}
