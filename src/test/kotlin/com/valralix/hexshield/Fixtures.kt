package com.valralix.hexshield

import at.petrak.hexcasting.api.spell.casting.CastingContext
import at.petrak.hexcasting.api.spell.casting.CastingHarness
import at.petrak.hexcasting.api.spell.iota.Iota
import at.petrak.hexcasting.api.spell.iota.PatternIota
import at.petrak.hexcasting.api.spell.math.HexDir
import at.petrak.hexcasting.api.spell.math.HexPattern
import net.fabricmc.loader.Knot
import net.minecraft.class_1268
import net.minecraft.class_1309
import net.minecraft.class_1799
import net.minecraft.class_3218
import net.minecraft.class_3222

/** A started mod, a server world and a survival caster at the origin. */
open class ModFixture {
    val world: class_3218
    val caster: class_3222

    /**
     * Every test class builds a fresh world and caster. Knot.launch() comes first so the mod's
     * registrations exist before they are used.
     */
    init {
        Knot.launch()
        world = class_3218()
        caster = class_3222(world)
        world.method_8649(caster)
    }

    /** Puts the stack itself in the caster's first free slot. */
    fun give(stack: class_1799): class_1799 = stack.also { val main = caster.method_31548().field_7547; main[main.indexOfFirst { it.method_7960() }] = it }

    /**
     * The default x of 2.0 keeps the zombie within casting range.
     */
    fun zombie(x: Double = 2.0): class_1309 = class_1309(null, world).also {
        it.method_5814(x, 0.0, 0.0)
        world.method_8649(it)
    }

    /** Casts the pattern on a stack of the given iotas, as Hex Casting's casting step does, and gives the stack back. */
    fun cast(angles: String, dir: HexDir, vararg iotas: Iota): List<Iota> {
        val harness = CastingHarness(CastingContext(caster, class_1268.field_5808))
        iotas.forEach(harness::executeIota)
        harness.executeIota(PatternIota(HexPattern.fromAngles(angles, dir)))
        return harness.stack
    }

    fun lastMessage(): String = caster.messages.last().string
}
