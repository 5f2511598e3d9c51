/*
 * Tests that the shadow arrow makes a warden or a dragon drop its soul once. shootAt casts the
 * arrow one block short of the target, moving along x, then ticks the world so it hits. Souls are
 * found as item entities holding the soul item.
 */
package com.valralix.hexshield

import at.petrak.hexcasting.api.spell.iota.BooleanIota
import at.petrak.hexcasting.api.spell.iota.Vec3Iota
import at.petrak.hexcasting.api.spell.math.HexDir
import at.petrak.hexcasting.common.items.magic.ItemMediaHolder
import at.petrak.hexcasting.common.lib.HexItems
import com.valralix.hexshield.registry.Items
import net.minecraft.class_1297
import net.minecraft.class_1510
import net.minecraft.class_1542
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_243
import net.minecraft.class_2487
import net.minecraft.class_7260
import com.valralix.hexshield.mixin.api.ISoulDropEntity
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class SoulDropTest : ModFixture() {
    private fun shootAt(target: class_1297) {
        // The arrow starts one block short of the target along x, with a motion of 2 on x.
        cast("wdewewedwewwadeeed", HexDir.NORTH_WEST, Vec3Iota(class_243(target.method_23317() - 1, 0.0, 0.0)), Vec3Iota(class_243(2.0, 0.0, 0.0)), BooleanIota(false))
        world.tick()
    }

    private fun souls(item: class_1792) = world.entities.filterIsInstance<class_1542>().filter { it.method_6983().method_31574(item) }

    @Test
    fun `the shadow arrow takes one soul from the warden and the dragon, and none from others`() {
        // The battery's 100,000 media pays for every arrow cast in this test.
        give(ItemMediaHolder.withMedia(class_1799(HexItems.BATTERY), 100_000, 100_000))
        val warden = class_7260(null, world).also { it.method_5814(2.0, 0.0, 0.0); world.method_8649(it) }
        repeat(2) { shootAt(warden) }
        // Two hits give a single soul, dropped at the warden's position.
        assertEquals(2.0, souls(Items.wardenSoul).single().method_23317())

        val dragon = class_1510(null, world).also { it.method_5814(10.0, 0.0, 0.0); world.method_8649(it) }
        repeat(2) { shootAt(dragon) }
        assertEquals(10.0, souls(Items.dragonSoul).single().method_23317())

        val zombie = zombie(20.0)
        shootAt(zombie)
        assertTrue(zombie.method_6032() < 20f)
        // The zombie is hurt but drops no soul, so the item count stays at the two souls.
        assertEquals(2, world.entities.count { it is class_1542 })

        val saved = warden.method_5647(class_2487())
        val loaded = class_7260(null, world).also { it.method_5651(saved) }
        (loaded as ISoulDropEntity).dropSoul()
        assertEquals(1, souls(Items.wardenSoul).size)
    }
}
