/*
 * Mod entry point: when the object first loads it hooks a grid-scale modifier, and onInitialize
 * wires the player-copy event, fills the game registries, maps the casting patterns and may run
 * dev-only features found by reflection. The registries are filled before
 * ShieldPatterns.registerPatterns is called. The creative tab is built on first request and then
 * reused.
 */
package com.valralix.hexshield

import at.petrak.hexcasting.api.misc.DiscoveryHandlers
import com.valralix.hexshield.casting.ShieldPatterns
import com.valralix.hexshield.mixin.api.IPlayerEntity
import com.valralix.hexshield.registry.BlockEntities
import com.valralix.hexshield.registry.Blocks
import com.valralix.hexshield.registry.Entities
import com.valralix.hexshield.registry.Items
import com.valralix.hexshield.registry.PotionEffects
import kotlin.properties.Delegates
import net.fabricmc.api.ModInitializer
import net.fabricmc.fabric.api.client.itemgroup.FabricItemGroupBuilder
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents
import net.minecraft.class_1657
import net.minecraft.class_1761
import net.minecraft.class_1799
import net.minecraft.class_2378
import net.minecraft.class_2960
import org.slf4j.Logger
import org.slf4j.LoggerFactory

@Suppress("MemberVisibilityCanBePrivate", "INACCESSIBLE_TYPE")
object HexShield: ModInitializer
{

    val logger: Logger = LoggerFactory.getLogger(Reference.MOD_ID)

    // Has no value until onInitialize sets it, so reading it any earlier throws
    // IllegalStateException.
    var isDevEnvironment by Delegates.notNull<Boolean>()

    init
    {
        // Runs once when the object is first loaded, before onInitialize, so the modifier is
        // already in place for later grid-scale lookups.
        DiscoveryHandlers.addGridScaleModifier(::epiphanyGridScale)
    }

    private fun epiphanyGridScale(player: class_1657): Float
    {
        // Shrinks the grid scale to three quarters while the player passes the check against
        // effectEpiphanyContract, and otherwise leaves it at 1.
        return if (player.method_6059(PotionEffects.effectEpiphanyContract)) 0.75f else 1f
    }

    @Suppress("UnstableApiUsage")
    override fun onInitialize()
    {
        logger.info("Initializing HexShield")

        registerPlayerCopyEvent()

        Items.initRegistry(class_2378.field_11142)
        Blocks.initRegistry(class_2378.field_11146, class_2378.field_11142)
        BlockEntities.initRegistry(class_2378.field_11137)
        Entities.initRegistry(class_2378.field_11145)
        PotionEffects.initRegistry(class_2378.field_11159)

        ShieldPatterns.registerPatterns()

        // Run dev env features if in dev env
        try
        {
            // If this class is not on the classpath, forName throws and the catch below marks a
            // normal environment.
            val devFeaturesClass = Class.forName("com.valralix.hexshield.dev.DevEnvFeatures")

            isDevEnvironment = true

            logger.info("HexShield running in dev environment! Registering dev features...")

            devFeaturesClass.getDeclaredMethod("register").invoke(null)

            logger.info("Dev features register completed")

        }
        catch (e: Exception)
        {
            // Also reached when register itself throws, so a flag already set to true is reset to
            // false.
            isDevEnvironment = false
        }

        logger.info("HexShield initializing complete")
    }

    private fun registerPlayerCopyEvent()
    {
        // Copy contracts from old player entity to new player entity
        ServerPlayerEvents.COPY_FROM.register { oldPlayer, newPlayer, _ ->
            (newPlayer as IPlayerEntity).activeContracts.clear()

            newPlayer.activeContracts.addAll((oldPlayer as IPlayerEntity).activeContracts)

        }
    }

    @Suppress("UnstableApiUsage")
    private var tab: class_1761? = null
    @Suppress("UnstableApiUsage")
    fun getCreativeTab(): class_1761
    {
        // Builds the tab once, and every later call returns that same instance.
        if (tab != null) return tab!!

        tab = FabricItemGroupBuilder.create(
            class_2960(Reference.MOD_ID, "creative_tab")
        ).icon {
            class_1799(Items.itemPhilosopherMediaBattery)
        }.build()

        return tab!!
    }
}
