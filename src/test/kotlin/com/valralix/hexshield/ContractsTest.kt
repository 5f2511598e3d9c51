/*
 * Tests the player contracts, the effects each one grants and how they behave. The first test
 * toggles the vampire contract by casting its pattern. The rest call sign, which sets the flag
 * through IPlayerEntity and then ticks the caster. Each test reads health, effects, abilities and
 * messages straight off the caster that ModFixture builds.
 */
package com.valralix.hexshield

import at.petrak.hexcasting.api.misc.DiscoveryHandlers
import at.petrak.hexcasting.api.misc.HexDamageSources
import at.petrak.hexcasting.api.spell.math.HexDir
import com.valralix.hexshield.mixin.api.IPlayerEntity
import com.valralix.hexshield.registry.Items
import com.valralix.hexshield.registry.PotionEffects
import net.minecraft.class_124
import net.minecraft.class_1282
import net.minecraft.class_1292
import net.minecraft.class_1293
import net.minecraft.class_1294
import net.minecraft.class_1799
import net.minecraft.class_2487
import net.minecraft.class_3222
import net.minecraft.class_5134
import net.minecraft.class_5251
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class ContractsTest : ModFixture() {
    /**
     * Sets the flag and then ticks once, because the contract's effect only appears on the tick
     * after the flag changes. The first test shows the same thing after a cast.
     */
    private fun sign(contract: String) {
        (caster as IPlayerEntity).setContractActive(contract, true)
        caster.method_5773()
    }

    @Test
    fun `casting a contract toggles it, with a green or red message`() {
        // The contract casts are paid from these shards, so the stack's count at the end shows
        // what the toggles cost.
        give(class_1799(Items.wardenShard, 64))
        cast("wwwqwqwqwqwww", HexDir.SOUTH_WEST)
        assertEquals("The vampire contract is sealed.", lastMessage())
        assertEquals(class_5251.method_27717(class_124.field_1060.method_532()), caster.messages.last().method_10866().method_10973())
        // The effect is not present straight after the cast, only after this tick.
        caster.method_5773()
        assertTrue(caster.method_6059(PotionEffects.effectVampireContract))

        cast("wwwqwqwqwqwww", HexDir.SOUTH_WEST)
        assertEquals("The vampire contract is broken.", lastMessage())
        assertEquals(class_5251.method_27717(class_124.field_1061.method_532()), caster.messages.last().method_10866().method_10973())
        assertFalse((caster as IPlayerEntity).isContractActive("vampire"))
        // After sealing and then breaking the contract, 14 of the 64 shards remain.
        assertEquals(64 - 50, caster.method_31548().field_7547[0].method_7947())
    }

    @Test
    fun `the vampire, cursed and resistance contracts do what their effects say`() {
        sign("vampire")
        assertEquals(5.0, caster.method_6127().method_26852(class_5134.field_23721))
        // With vampire active, health set to 10 stays at 10 after the call with 4. The call
        // against a zombie then raises it by 2, to 12.
        caster.method_6033(10f)
        caster.method_6025(4f)
        assertEquals(10f, caster.method_6032())
        caster.method_6114(zombie())
        assertEquals(12f, caster.method_6032())

        sign("cursed")
        val victim = zombie()
        caster.method_6114(victim)
        // Under cursed, a mob the caster attacks ends up with exactly one effect.
        assertEquals(1, victim.method_6026().size)
        val poisoned = zombie()
        poisoned.method_6092(class_1293(class_1294.field_5899, 400))
        poisoned.method_6114(caster)
        // A duration of 400 on the attacker's effect comes back to the caster as 100.
        assertEquals(100, caster.method_6026().single { it.method_5579() == class_1294.field_5899 }.method_5584())

        sign("resistance")
        caster.method_6033(20f)
        // The fire set here is gone after one tick under resistance.
        caster.method_5639(5)
        caster.method_5773()
        assertFalse(caster.method_5809())
        // This source does nothing: the call answers false and health stays at 20.
        assertFalse(caster.method_5643(class_1282.field_5863, 4f))
        assertEquals(20f, caster.method_6032())
        // Overcast damage passes through unchanged, so 2 lost gives 18.
        caster.method_5643(HexDamageSources.OVERCAST, 2f)
        assertEquals(18f, caster.method_6032())
        // The first three hits go from 18 to 12 to 10 to 9. The "mob" source is doubled (3 takes
        // 6), the next 1 takes 2, and the last 1 is taken as is.
        caster.method_5643(class_1282("mob"), 3f)
        assertEquals(12f, caster.method_6032())
        caster.method_5643(class_1282.field_5869, 1f)
        assertEquals(10f, caster.method_6032())
        caster.method_5643(class_1282.field_5849, 1f)
        assertEquals(9f, caster.method_6032())
    }

    @Test
    fun `everwings lets a player fly 600 ticks, then takes flight away with slow falling`() {
        sign("everwings")
        caster.method_31549().field_7479 = true
        // The flag still holds after 599 ticks. The 600th tick, below, clears both ability flags
        // and adds the effect named in the test.
        repeat(599) { caster.method_5773() }
        assertTrue(caster.method_31549().field_7478)
        caster.method_5773()
        assertFalse(caster.method_31549().field_7479)
        assertFalse(caster.method_31549().field_7478)
        assertTrue(caster.method_6059(class_1294.field_5906))
    }

    @Test
    fun `epiphany scales the grid, the HUD shows contracts as endless, and contracts outlive saves and respawns`() {
        assertEquals(1f, DiscoveryHandlers.gridScaleModifier(caster))
        sign("epiphany")
        // With epiphany the grid modifier drops from 1 to 0.75.
        assertEquals(0.75f, DiscoveryHandlers.gridScaleModifier(caster))
        // A contract's effect is shown as ∞. An ordinary effect of 1200 ticks, at 20 ticks a
        // second, is shown as 1:00.
        assertEquals("\u221e", class_1292.method_5577(caster.method_6026().single(), 1f))
        assertEquals("1:00", class_1292.method_5577(class_1293(class_1294.field_5899, 1200), 1f))

        sign("range")
        assertTrue(caster.method_6059(PotionEffects.effectRangeContract))
        // Both contracts come back from a saved copy read into a fresh player, and from a respawn.
        val saved = caster.method_5647(class_2487())
        val loaded = class_3222(world).also { it.method_5651(saved) }
        assertEquals(setOf("epiphany", "range"), (loaded as IPlayerEntity).activeContracts)
        assertEquals(setOf("epiphany", "range"), (caster.respawn(false) as IPlayerEntity).activeContracts)
    }
}
