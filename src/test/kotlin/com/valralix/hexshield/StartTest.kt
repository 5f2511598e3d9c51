/*
 * Checks that one launch registers exactly the mod's items, blocks, block entity, entity, contract
 * effects, patterns, client command, lens displayer and renderer, and that its two mixin
 * interfaces are applied. It calls Knot.launch directly, with no ModFixture. Registry lists are
 * compared in order, so they show registration order as well as content.
 */
package com.valralix.hexshield

import at.petrak.hexcasting.api.PatternRegistry
import at.petrak.hexcasting.api.client.ScryingLensOverlayRegistry
import com.valralix.hexshield.mixin.api.IPersistentProjectile
import com.valralix.hexshield.mixin.api.IStyleAccessor
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry
import net.fabricmc.loader.Knot
import net.minecraft.class_1665
import net.minecraft.class_2378
import net.minecraft.class_2583
import net.minecraft.class_2960
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class StartTest {
    /**
     * Keeps only ids in the "hexshield" namespace and returns their paths, in the registry's
     * order.
     */
    private fun ids(registry: class_2378<*>) = registry.method_10235().filter { it.method_12836() == "hexshield" }.map { it.method_12832() }

    @Test
    fun `the launch registers everything the mod declares, with its mixins applied`() {
        Knot.launch()
        assertEquals(listOf("philosopher_battery", "wardenyst", "dragonyst", "warden_soul", "dragon_soul", "shadow_arrow", "media_storage"), ids(class_2378.field_11142))
        assertEquals(listOf("media_storage"), ids(class_2378.field_11146))
        assertEquals(listOf("media_storage"), ids(class_2378.field_11137))
        assertEquals(listOf("shadow_arrow"), ids(class_2378.field_11145))
        // The six contract effects are registered with a "_contract" suffix on each name.
        assertEquals(listOf("vampire", "epiphany", "resistance", "everwings", "cursed", "range").map { it + "_contract" }, ids(class_2378.field_11159))
        assertEquals(12, PatternRegistry.getAllIds().count { it.method_12836() == "hexshield" })
        assertEquals(listOf("hexdump"), ClientCommandManager.getActiveDispatcher().rootNames)
        assertEquals(1, ScryingLensOverlayRegistry.displayerCount())
        assertEquals(class_2960("hexshield", "shadow_arrow"), class_2378.field_11145.method_10221(EntityRendererRegistry.FACTORIES.keys.single()))
        // The mixins make these two classes implement the interfaces.
        assertTrue(IPersistentProjectile::class.java.isAssignableFrom(class_1665::class.java))
        assertTrue(IStyleAccessor::class.java.isAssignableFrom(class_2583::class.java))
    }
}
