/*
 * Tests the heart whisper, spectral arrow and multiple-modify-in-place spells, and the shadow
 * arrow entity. Each test casts through ModFixture and checks the returned stack, the spawned
 * entities or particles, and the media left in a battery. A mishap shows as a GarbageIota on the
 * stack and a chat message.
 */
package com.valralix.hexshield

import at.petrak.hexcasting.api.spell.iota.*
import at.petrak.hexcasting.api.spell.math.HexDir
import at.petrak.hexcasting.common.items.magic.ItemMediaHolder
import at.petrak.hexcasting.common.lib.HexItems
import com.valralix.hexshield.entity.EntityShadowArrow
import com.valralix.hexshield.mixin.api.IPersistentProjectile
import com.valralix.hexshield.registry.Items
import net.minecraft.class_1294
import net.minecraft.class_1665
import net.minecraft.class_1799
import net.minecraft.class_2398
import net.minecraft.class_243
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class SpellsTest : ModFixture() {
    /**
     * Builds a ListIota of DoubleIotas; doubles reads one back the same way.
     */
    private fun numbers(vararg values: Double) = ListIota(values.map { DoubleIota(it) })
    private fun doubles(list: Iota) = (list as ListIota).list.map { (it as DoubleIota).double }

    @Test
    fun `heart whisper makes hearts at the entity for free`() {
        val zombie = zombie()
        // The returned stack is empty and the caster holds nothing with media, so the cast costs
        // nothing.
        assertTrue(cast("eeewwwdwwweee", HexDir.NORTH_EAST, EntityIota(zombie)).isEmpty())
        val hearts = world.particles.single()
        assertSame(class_2398.field_11201, hearts.type)
        assertEquals(zombie.method_23318() + 1, hearts.y)
        assertTrue(hearts.count in 4..7)
    }

    @Test
    fun `spectral arrow spawns a critical shadow arrow and pays for its motion`() {
        val battery = give(ItemMediaHolder.withMedia(class_1799(HexItems.BATTERY), 10_000, 10_000))
        val motion = class_243(0.0, 2.0, 0.0)
        cast("wdewewedwewwadeeed", HexDir.NORTH_WEST, Vec3Iota(class_243(1.0, 2.0, 3.0)), Vec3Iota(motion), BooleanIota(true))

        val arrow = world.entities.filterIsInstance<EntityShadowArrow>().single()
        assertEquals(3.0, arrow.method_23321())
        // The arrow keeps the very motion vector given, not a copy of it.
        assertSame(motion, arrow.method_18798())
        assertEquals(class_1665.class_1666.field_7594, arrow.field_7572)
        assertTrue(arrow.method_7443())
        assertEquals(1000, (arrow as IPersistentProjectile).life)
        // 10,000 − (500 + 1,600) leaves 7,900 media in the battery.
        assertEquals(10_000 - (500 + 100 * 8 * 2), HexItems.BATTERY.getMedia(battery))
    }

    @Test
    fun `the shadow arrow makes its target glow and stays only with creative players`() {
        val zombie = zombie()
        val arrow = EntityShadowArrow(world, 1.0, 0.0, 0.0)
        arrow.method_18799(class_243(3.0, 0.0, 0.0))
        world.method_8649(arrow)
        world.tick()
        // One tick brings the arrow from x = 1 to the zombie at x = 2. The zombie then glows for
        // 200 ticks with amplifier 3.
        val glowing = zombie.method_6026().single { it.method_5579() == class_1294.field_5912 }
        assertEquals(200, glowing.method_5584())
        assertEquals(3, glowing.method_5578())
        // The pickup stack comes from a non-public method, so it is called by reflection.
        val pickup = EntityShadowArrow::class.java.getDeclaredMethod("method_7445").apply { isAccessible = true }.invoke(arrow)
        assertSame(Items.shadowArrow, (pickup as class_1799).method_7909())

        val kept = give(class_1799(Items.shadowArrow, 5))
        caster.method_31549().field_7477 = true
        caster.method_5773()
        // A creative caster's shadow arrows stay after a tick, and a survival caster's are removed
        // on the next tick.
        assertEquals(5, kept.method_7947())
        caster.method_31549().field_7477 = false
        caster.method_5773()
        assertTrue(kept.method_7960())
    }

    @Test
    fun `multiple modify in place splices a list in at the index`() {
        val result = cast("wedqdew", HexDir.SOUTH_WEST, numbers(1.0, 2.0, 3.0), DoubleIota(1.0), numbers(8.0, 9.0))
        // At index 1, the 2 is replaced by the elements 8 and 9.
        assertEquals(listOf(1.0, 8.0, 9.0, 3.0), doubles(result.single()))
        val replaced = cast("wedqdew", HexDir.SOUTH_WEST, numbers(1.0, 2.0), DoubleIota(0.0), DoubleIota(5.0))
        // A single value at index 0 simply replaces that element.
        assertEquals(listOf(5.0, 2.0), doubles(replaced.single()))
    }

    @Test
    fun `out of range targets, huge motions and bad indices are mishaps`() {
        val far = zombie(100.0)
        val farStack = cast("eeewwwdwwweee", HexDir.NORTH_EAST, EntityIota(far))
        // The zombie at x = 100 is out of range, so the entity slot becomes garbage and no hearts
        // are made.
        assertTrue(farStack[1] is GarbageIota)
        assertTrue(lastMessage().startsWith("The entity at"))
        assertTrue(world.particles.isEmpty())

        val hugeStack = cast("wdewewedwewwadeeed", HexDir.NORTH_WEST, Vec3Iota(class_243.field_1353), Vec3Iota(class_243(10_000.0, 0.0, 0.0)), BooleanIota(false))
        // The three inputs stay and a garbage is added, making four, and no arrow spawns.
        assertEquals(4, hugeStack.size)
        assertTrue(lastMessage().endsWith("is too far away"))
        assertTrue(world.entities.none { it is EntityShadowArrow })

        val badIndex = cast("wedqdew", HexDir.SOUTH_WEST, numbers(1.0, 2.0, 3.0), DoubleIota(3.0), DoubleIota(5.0))
        // Index 3 is past the end of a list of three.
        assertTrue(badIndex[1] is GarbageIota)
        assertTrue(lastMessage().startsWith("Expected"))
    }
}
