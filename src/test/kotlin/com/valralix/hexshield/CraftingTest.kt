/*
 * Tests the crafting spells and the media check behind them. The philosopher's battery cast turns
 * a dropped battery into a battery whose capacity in dust is the given number. The wardenyst and
 * dragonyst casts eat a dropped soul and what the off hand holds. Each cost is taken from
 * wardenyst shards in the inventory. The helpers spawn item entities, fill the off hand and look
 * up the item entities a spell spawned. A mishap is seen as a GarbageIota on the returned stack
 * plus a chat message.
 */
package com.valralix.hexshield

import at.petrak.hexcasting.api.block.circle.BlockEntityAbstractImpetus
import at.petrak.hexcasting.api.spell.casting.CastingContext
import at.petrak.hexcasting.api.spell.casting.SpellCircleContext
import at.petrak.hexcasting.api.spell.iota.BooleanIota
import at.petrak.hexcasting.api.spell.iota.DoubleIota
import at.petrak.hexcasting.api.spell.iota.Vec3Iota
import at.petrak.hexcasting.api.spell.iota.EntityIota
import at.petrak.hexcasting.api.spell.iota.GarbageIota
import at.petrak.hexcasting.api.spell.iota.Iota
import at.petrak.hexcasting.api.spell.math.HexDir
import at.petrak.hexcasting.common.lib.HexItems
import com.samsthenerd.hexgloop.items.HexGloopItems
import com.valralix.hexshield.casting.mishaps.MishapCostRequirementUnsatisfied
import com.valralix.hexshield.registry.Items
import com.valralix.hexshield.utils.MediaCastingUtil
import net.minecraft.class_1268
import net.minecraft.class_1542
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_2246
import net.minecraft.class_2338
import net.minecraft.class_243
import net.minecraft.class_2591
import net.minecraft.class_327
import net.minecraft.class_918
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class CraftingTest : ModFixture() {
    private val battery = "qdewedqwwwwwwawwwwwawwwwwqaqqa"
    private val wardenyst = "wewewdeqadawwwwadaqedwewewwwqwwdewqawdwwdwaqwedwwqw"

    /**
     * Spawns the item entity at (1, 0, 1), close enough to the caster at the origin for the spells
     * to reach it.
     */
    private fun dropped(item: class_1792, count: Int = 1) = class_1542(world, 1.0, 0.0, 1.0, class_1799(item, count)).also { world.method_8649(it) }
    private fun offHand(item: class_1792, count: Int) = class_1799(item, count).also { caster.method_31548().field_7544[0] = it }
    /**
     * Only living entities count, so inputs a spell consumed are left out.
     */
    private fun spawned(item: class_1792) = world.entities.filterIsInstance<class_1542>().filter { it.method_5805() && it.method_6983().method_31574(item) }
    private fun castBattery(vararg iotas: Iota) = cast(battery, HexDir.NORTH_WEST, *iotas)

    @Test
    fun `the philosopher's battery replaces one battery, paid in wardenyst`() {
        val shards = give(class_1799(Items.wardenShard, 64))
        val source = dropped(HexItems.BATTERY)
        // An empty returned stack means the cast went through without a mishap.
        assertTrue(castBattery(EntityIota(source), DoubleIota(2.0)).isEmpty())

        assertFalse(source.method_5805())
        // The number 2.0 becomes 2 dust of capacity, which is 20,000 media.
        val made = spawned(Items.itemPhilosopherMediaBattery).single().method_6983()
        assertEquals(20_000, Items.itemPhilosopherMediaBattery.getMaxMedia(made))
        // (5 + 2/20*15)^4 dust = 17,850,625 media: 23 wardenyst of 800,000
        assertEquals(64 - 23, shards.method_7947())
        // Health is untouched, so nothing was paid by overcasting.
        assertEquals(20f, caster.method_6032())
    }

    @Test
    fun `the philosopher's battery gives its capacity forever, with its label, tooltip, glint and rarity`() {
        val stack = Items.itemPhilosopherMediaBattery.newStack(200_000)
        give(stack)
        val arrow = arrayOf(Vec3Iota(class_243.field_1353), Vec3Iota(class_243(1.0, 0.0, 0.0)), BooleanIota(false))
        // Three arrow casts are all paid from this stack, yet its media stays at 200,000.
        repeat(3) { assertTrue(cast("wdewewedwewwadeeed", HexDir.NORTH_WEST, *arrow).isEmpty()) }
        assertEquals(20f, caster.method_6032())
        assertEquals(200_000, Items.itemPhilosopherMediaBattery.getMedia(stack))

        val renderer = class_327()
        class_918().method_4022(renderer, stack, 0, 0, null)
        // The count label drawn on the stack is ∞ rather than a number.
        assertEquals("\u221e", renderer.drawn.single().text)
        val tooltip = mutableListOf<net.minecraft.class_2561>()
        Items.itemPhilosopherMediaBattery.method_7851(stack, world, tooltip, null)
        assertEquals("Capacity: 20 \u221e dust", tooltip.single().string)
        // A stack of 200,000 has a glint, one of 100,000 does not.
        assertTrue(Items.itemPhilosopherMediaBattery.method_7886(stack))
        assertFalse(Items.itemPhilosopherMediaBattery.method_7886(Items.itemPhilosopherMediaBattery.newStack(100_000)))
        assertEquals(net.minecraft.class_1814.field_8904, Items.itemPhilosopherMediaBattery.method_7862(stack))
        val tab = net.minecraft.class_2371.method_10211<class_1799>()
        Items.itemPhilosopherMediaBattery.method_7850(HexShield.getCreativeTab(), tab)
        // The item adds no stacks of its own to the creative tab.
        assertTrue(tab.isEmpty())
    }

    @Test
    fun `wardenyst and dragonyst are crafted from a soul and what the hand holds`() {
        val shards = give(class_1799(Items.wardenShard, 64))
        val gloop = offHand(HexGloopItems.GLOOP_ITEM.get(), 10)
        val soul = dropped(Items.wardenSoul)
        assertTrue(cast(wardenyst, HexDir.NORTH_WEST, EntityIota(soul)).isEmpty())
        assertFalse(soul.method_5805())
        // The cast uses 8 of the 10 gloop, and the mishap message below names that same count.
        assertEquals(2, gloop.method_7947())
        assertEquals(1, spawned(Items.wardenShard).single().method_6983().method_7947())
        // Two shards are spent on the cast's media, besides the one shard spawned as the product.
        assertEquals(62, shards.method_7947())

        val eight = offHand(Items.wardenShard, 8)
        val dragonSouls = dropped(Items.dragonSoul, 2)
        assertTrue(cast("dqwqdweqeeaedadadeaeeqeedqaeeaqd", HexDir.NORTH_EAST, EntityIota(dragonSouls)).isEmpty())
        // Only one of the two dragon souls in the entity is used, and all 8 shards in the off hand
        // are used up.
        assertEquals(1, dragonSouls.method_6983().method_7947())
        assertTrue(eight.method_7960())
        assertEquals(1, spawned(Items.dragonShard).size)
        // The dragonyst cast spends 13 more shards, leaving 49.
        assertEquals(62 - 13, shards.method_7947())
    }

    @Test
    fun `wrong numbers, items, too little gloop and no media are mishaps that leave the items`() {
        val batteries = dropped(HexItems.BATTERY, 2)
        give(class_1799(Items.wardenShard, 64))
        // 25 is above the limit of 20, so the third stack slot holds garbage.
        assertTrue(castBattery(EntityIota(batteries), DoubleIota(25.0))[2] is GarbageIota)
        assertEquals("Got 25, but the number must be above 0 and at most 20.", lastMessage())
        castBattery(EntityIota(batteries), DoubleIota(1.0))
        // The two batteries sit in one entity, and the spell needs a count of exactly one.
        assertEquals("Needs exactly one item, but got 2 of [Phial of Media]", lastMessage())
        castBattery(EntityIota(dropped(Items.wardenSoul)), DoubleIota(1.0))
        assertTrue(lastMessage().startsWith("Needs Phial of Media, but got 1 of [Warden Soul]"))

        val gloop = offHand(HexGloopItems.GLOOP_ITEM.get(), 7)
        val soul = dropped(Items.wardenSoul)
        cast(wardenyst, HexDir.NORTH_WEST, EntityIota(soul))
        assertTrue(lastMessage().startsWith("Needs [Gloop]x8 in the other hand"))
        cast(wardenyst, HexDir.NORTH_WEST, EntityIota(dropped(HexGloopItems.GLOOP_ITEM.get())))
        assertTrue(lastMessage().startsWith("Needs [Warden Soul]"))
        // None of the failed casts took any inputs.
        assertEquals(7, gloop.method_7947())
        assertEquals(2, batteries.method_6983().method_7947())
        assertTrue(soul.method_5805())

        // With no shards left, only the caster's own health can pay.
        caster.method_31548().field_7547.clear()
        assertTrue(castBattery(EntityIota(batteries), DoubleIota(1.0))[2] is GarbageIota)
        // (5 + 1/20*15)^4 = 5.75^4 = 1093.1289 dust, which is 10,931,289 media with the fraction
        // dropped. That is more than health can cover.
        assertTrue(lastMessage().startsWith("Not enough media: the spell needs 10,931,289 media"))
    }

    @Test
    fun `the media check reads the caster, a creative caster, or the circle's impetus`() {
        val staff = CastingContext(caster, class_1268.field_5808)
        assertThrows<MishapCostRequirementUnsatisfied> { MediaCastingUtil.assertEnoughMedia(staff, 300_000) }
        // Health alone covers 200,000 media but not 300,000.
        MediaCastingUtil.assertEnoughMedia(staff, 200_000) // overcast from 20 health
        caster.method_31549().field_7477 = true
        // A creative caster passes any amount.
        MediaCastingUtil.assertEnoughMedia(staff, Int.MAX_VALUE)

        val pos = class_2338(0, 0, 0)
        val circle = CastingContext(caster, class_1268.field_5808, CastingContext.CastSource.SPELL_CIRCLE, SpellCircleContext(pos))
        // A circle cast reads only the impetus at its position. The caster is still creative here,
        // yet with no impetus placed even 1 fails.
        assertThrows<MishapCostRequirementUnsatisfied> { MediaCastingUtil.assertEnoughMedia(circle, 1) }
        val impetus = object : BlockEntityAbstractImpetus(class_2591.field_11914, pos, class_2246.field_10124.method_9564()) {}
        impetus.media = 1000
        world.method_8438(impetus)
        MediaCastingUtil.assertEnoughMedia(circle, 1000)
        // The impetus holds 1000, so the check passes at exactly 1000 and fails at 1001.
        assertThrows<MishapCostRequirementUnsatisfied> { MediaCastingUtil.assertEnoughMedia(circle, 1001) }
    }
}
