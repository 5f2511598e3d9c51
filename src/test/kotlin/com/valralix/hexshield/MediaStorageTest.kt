/*
 * Tests the media storage block. Media items put in its slot are absorbed into pages on the next
 * world tick, one page per item kind. A plain use steps the selected page, and a sneaking use
 * hands out one stack of it. Each tick a selected page is pushed into a chest below unless
 * redstone powers the block. The lens lines show the total, the selection and the page count, and
 * pages and selection survive breaking and placing.
 */
package com.valralix.hexshield

import at.petrak.hexcasting.api.client.ScryingLensOverlayRegistry
import at.petrak.hexcasting.common.lib.HexItems
import com.valralix.hexshield.block.blockentity.BlockEntityMediaStorage
import com.valralix.hexshield.registry.Blocks
import net.minecraft.class_1268
import net.minecraft.class_1542
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_2246
import net.minecraft.class_2338
import net.minecraft.class_2350
import net.minecraft.class_2595
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class MediaStorageTest : ModFixture() {
    private val pos = class_2338(0, 64, 0)
    private val state = Blocks.mediaStorage.method_9564()

    private fun place(at: class_2338 = pos, item: class_1799 = class_1799(Blocks.mediaStorage)): BlockEntityMediaStorage {
        world.method_8501(at, state)
        // Passing the item lets a placed block take back the pages that a broken block's drop
        // carries.
        Blocks.mediaStorage.method_9567(world, at, state, caster, item)
        return world.method_8321(at) as BlockEntityMediaStorage
    }

    private fun put(storage: BlockEntityMediaStorage, item: class_1792, count: Int) {
        storage.method_5447(0, class_1799(item, count))
        // The slot is only absorbed into pages on this tick.
        world.tick()
    }

    private fun lens(at: class_2338 = pos) = ScryingLensOverlayRegistry.getLines(state, at, caster, world, class_2350.field_11036).map { it.second.string }

    private fun use(sneaking: Boolean) {
        caster.method_5660(sneaking)
        Blocks.mediaStorage.method_9534(state, world, pos, caster, class_1268.field_5808, null)
    }

    private fun filled(): BlockEntityMediaStorage = place().also {
        put(it, HexItems.AMETHYST_DUST, 64)
        put(it, HexItems.AMETHYST_DUST, 36)
        put(it, HexItems.CHARGED_AMETHYST, 30)
    }

    @Test
    fun `media items put in the slot become pages, shown by the lens and paged by use`() {
        val storage = place()
        assertFalse(storage.method_5437(0, class_1799(class_1792(class_1792.class_1793())))) // a stick
        assertTrue(storage.method_5437(0, class_1799(HexItems.AMETHYST_DUST)))
        put(storage, HexItems.AMETHYST_DUST, 64)
        put(storage, HexItems.AMETHYST_DUST, 36)
        put(storage, HexItems.CHARGED_AMETHYST, 30)
        // 100 dust at 10,000 each is 1,000,000, so the 30 charged crystals make up the other
        // 3,000,000.
        assertEquals(listOf("Total media: 4,000,000", "No page selected", "2 pages"), lens())
        use(false)
        assertEquals(listOf("Total media: 4,000,000", "[Amethyst Dust] x 100", "Page 1 of 2"), lens())
        // Plain uses cycle from no page to page 1 to page 2 and back to no page.
        use(false)
        use(false)
        assertEquals("No page selected", lens()[1])

        // The stack is taken out again before any tick, so it never joins the pages and the total
        // stays the same.
        storage.method_5447(0, class_1799(HexItems.AMETHYST_DUST, 5))
        val taken = storage.method_5441(0)
        world.tick()
        assertEquals(5, taken!!.method_7947())
        assertEquals("Total media: 4,000,000", lens()[0])
    }

    @Test
    fun `sneaking use hands out one stack and lowers the page by it`() {
        filled()
        use(false)
        // A sneaking use gives at most 64, leaving 36 on the page. The two uses after that bring
        // the total handed out to 100.
        use(true)
        val dust = { caster.method_31548().field_7547.sumOf { if (it.method_31574(HexItems.AMETHYST_DUST)) it.method_7947() else 0 } }
        assertEquals(64, dust())
        assertEquals("[Amethyst Dust] x 36", lens()[1])
        use(true)
        use(true)
        assertEquals(100, dust())
    }

    @Test
    fun `the page is pushed into the chest below until a redstone signal stops it`() {
        filled()
        use(false)
        world.method_8501(pos.method_10074(), class_2246.field_10034.method_9564())
        val chest = world.method_8321(pos.method_10074()) as class_2595
        world.tick()
        // One tick moves one stack of 64 into the chest.
        assertEquals(64, chest.method_5438(0).method_7947())
        world.setRedstonePower(pos, true)
        assertEquals("Powered", lens().last())
        // While powered, a tick moves nothing.
        world.tick()
        assertTrue(chest.method_5438(1).method_7960())
        world.setRedstonePower(pos, false)
        world.tick()
        assertEquals(36, chest.method_5438(1).method_7947())
        use(true)
        // The remaining 36 went into the chest, so the page is empty and a sneaking use gives
        // nothing.
        assertTrue(caster.method_31548().field_7547.none { it.method_31574(HexItems.AMETHYST_DUST) })
    }

    @Test
    fun `breaking drops an item that keeps the pages, and placing it puts them back`() {
        filled()
        use(false)
        Blocks.mediaStorage.method_9576(world, pos, state, caster)
        val dropped = world.entities.filterIsInstance<class_1542>().single().method_6983()
        val copy = class_2338(5, 64, 5)
        place(copy, dropped)
        // The copy shows the same total and page count, and the same page stays selected.
        assertEquals(listOf("Total media: 4,000,000", "[Amethyst Dust] x 100", "Page 1 of 2"), lens(copy))
    }
}
