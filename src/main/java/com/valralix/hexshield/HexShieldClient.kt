/*
 * Hooks client-only features in at client start: a client command from CommandHexDump, a scrying
 * lens overlay for BlockMediaStorage, and a renderer for the shadow arrow entity.
 */
package com.valralix.hexshield

import at.petrak.hexcasting.api.client.ScryingLensOverlayRegistry
import com.valralix.hexshield.block.BlockMediaStorage
import com.valralix.hexshield.block.blockentity.BlockEntityMediaStorage
import com.valralix.hexshield.command.client.CommandHexDump
import com.valralix.hexshield.registry.Entities
import com.valralix.hexshield.render.entity.RenderShadowArrow
import net.fabricmc.api.ClientModInitializer
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry

object HexShieldClient: ClientModInitializer
{
    override fun onInitializeClient()
    {
        ClientCommandRegistrationCallback.EVENT.register { dispatcher, _ ->
            dispatcher.register(CommandHexDump.getBuilder())
        }

        // The overlay lines come from BlockEntityMediaStorage, but only for states whose
        // method_26204 result is a BlockMediaStorage; the other arguments go unused.
        ScryingLensOverlayRegistry.addPredicateDisplayer({state, _, _, _, _ ->
            state.method_26204() is BlockMediaStorage
        }) { lines, _, pos, _, world, _ ->
            BlockEntityMediaStorage.applyLensOverlay(lines, pos, world)
        }

        EntityRendererRegistry.register(Entities.shadowArrow, ::RenderShadowArrow)
    }
}
