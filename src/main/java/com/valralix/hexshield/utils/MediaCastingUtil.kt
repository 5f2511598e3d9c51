/*
 * Checks and spends the media a caster needs, from a spell circle's impetus or from the player's
 * items and, when they run short, their health. assertEnoughMedia picks the check by cast source,
 * and the player check runs withdrawMediaDirect in simulation mode so nothing is consumed.
 * withdrawMediaDirect drains holders gathered by collectMediaHolders, which applies the three
 * inventory lookups that the init block registers. It then pays any remainder through overcast
 * damage and returns the amount still unpaid.
 */
package com.valralix.hexshield.utils

import at.petrak.hexcasting.api.addldata.ADMediaHolder
import at.petrak.hexcasting.api.advancements.HexAdvancementTriggers
import at.petrak.hexcasting.api.block.circle.BlockEntityAbstractImpetus
import at.petrak.hexcasting.api.misc.HexDamageSources
import at.petrak.hexcasting.api.mod.HexConfig
import at.petrak.hexcasting.api.mod.HexStatistics
import at.petrak.hexcasting.api.spell.casting.CastingContext
import at.petrak.hexcasting.api.spell.casting.SpellCircleContext
import at.petrak.hexcasting.api.spell.mishaps.Mishap
import at.petrak.hexcasting.api.utils.compareMediaItem
import at.petrak.hexcasting.api.utils.extractMedia
import at.petrak.hexcasting.api.utils.isMediaItem
import at.petrak.hexcasting.xplat.IXplatAbstractions

import com.valralix.hexshield.casting.mishaps.MishapCostRequirementUnsatisfied

import java.util.function.Function

import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

import net.minecraft.class_1657
import net.minecraft.class_3222

object MediaCastingUtil {
    // Each entry returns the media holders found in one part of the player's inventory
    private val flatMediaHolders: ArrayList<Function<class_1657, List<ADMediaHolder>>> = ArrayList()

    init {
        // Stacks failing isMediaItem are skipped, and stacks with no holder found are dropped by
        // mapNotNull, so each list holds only usable holders.
        flatMediaHolders.add(Function<class_1657, List<ADMediaHolder>> { it.method_31548().field_7547
            .filter { stack -> isMediaItem(stack) }
            .mapNotNull { stack -> IXplatAbstractions.INSTANCE.findMediaHolder(stack) }
        })
        flatMediaHolders.add(Function<class_1657, List<ADMediaHolder>> { it.method_31548().field_7544
            .filter { stack -> isMediaItem(stack) }
            .mapNotNull { stack -> IXplatAbstractions.INSTANCE.findMediaHolder(stack) }
        })
        flatMediaHolders.add(Function<class_1657, List<ADMediaHolder>> { it.method_31548().field_7548
            .filter { stack -> isMediaItem(stack) }
            .mapNotNull { stack -> IXplatAbstractions.INSTANCE.findMediaHolder(stack) }
        })
    }

    @Throws(MishapCostRequirementUnsatisfied::class)
    fun assertEnoughMedia(context: CastingContext, media: Int) {
        // Both conditions are needed: a SPELL_CIRCLE cast whose spellCircle is null falls through
        // to the player check instead.
        if (context.source == CastingContext.CastSource.SPELL_CIRCLE && context.spellCircle != null) {
            val caster = context.caster
            assertCircleHaveMedia(caster, context.spellCircle!!, media)
        } else {
            assertPlayerHaveMedia(context.caster, media)
        }
    }

    @Throws(MishapCostRequirementUnsatisfied::class)
    fun assertPlayerHaveMedia(player: class_3222, media: Int) {
        // Simulation with overcast allowed lets health count toward the cost without changing
        // anything; a positive result means items and health together fall short.
        val cost = withdrawMediaDirect(player, media, true, true)
        if (cost > 0) {
            throw MishapCostRequirementUnsatisfied(media)
        }
    }

    @Throws(MishapCostRequirementUnsatisfied::class)
    fun assertCircleHaveMedia(player: class_3222, context: SpellCircleContext, media: Int) {
        val impetus = player.field_6002.method_8321(
            context.impetusPos
        )
        if (impetus is BlockEntityAbstractImpetus) {
            // The impetus's stored media is only compared here; nothing is withdrawn, and a
            // missing or different block entity also fails.
            if (impetus.media < media) {
                throw MishapCostRequirementUnsatisfied(media)
            }
        } else {
            throw MishapCostRequirementUnsatisfied(media)
        }
    }

    fun withdrawMediaDirect(player: class_3222, media: Int, allowOvercast: Boolean, simulation: Boolean): Int {
        if (player.method_7337()) {
            return 0
        }
        // A zero or negative request costs nothing and leaves items, health and statistics
        // untouched.
        if (media <= 0) {
            return 0
        }

        var amountLeft = media

        // Take media out of any available item
        val comparator = Comparator<ADMediaHolder>(::compareMediaItem).reversed()
        // Holders are tried in the reversed order given by compareMediaItem, so whichever holders
        // it ranks last are drained first.
        val mediaSources = collectMediaHolders(player)
            .sortedWith(comparator)
        for (mediaSource in mediaSources) {
            // extractMedia returns how much it took, so each later holder is asked only for what
            // is still owed.
            amountLeft -= extractMedia(mediaSource, amountLeft, simulation = simulation)
            if (amountLeft <= 0) {
                break
            }
        }

        // If we need to overcast, do so
        if (allowOvercast && amountLeft > 0) {
            val mediaToHealth: Double = HexConfig.common().mediaToHealthRate()
            // Damage is never below 0.5: with rate 10 and 2 media owed, 0.2 is raised to 0.5.
            val healthToRemove: Double = max(amountLeft / mediaToHealth, 0.5)

            val mediaAbleToCastFromHP = player.method_6032() * mediaToHealth
            val mediaToActuallyPayFor = min(mediaAbleToCastFromHP.toInt(), amountLeft)

            if (!simulation) {
                Mishap.trulyHurt(
                    player, HexDamageSources.OVERCAST, healthToRemove.toFloat()
                )
                // Measures media actually paid as the drop in health times the rate: health 20 to
                // 17 at rate 10 gives ceil(200 - 170) = 30.
                val actuallyTaken = ceil(mediaAbleToCastFromHP - (player.method_6032() * mediaToHealth)).toInt()
                HexAdvancementTriggers.OVERCAST_TRIGGER.trigger(player, actuallyTaken)
                player.method_7339(HexStatistics.MEDIA_OVERCAST, media - amountLeft)
                // This can go negative when damage pays more than owed, e.g. 2 owed but 0.5 health
                // at rate 10 pays 5, leaving -3.
                amountLeft -= actuallyTaken
            } else {
                amountLeft -= mediaToActuallyPayFor
            }
        }

        if (!simulation) {
            player.method_7339(HexStatistics.MEDIA_USED, media - amountLeft)
            // A negative amountLeft is overpayment, reported to the trigger as a positive excess.
            HexAdvancementTriggers.SPEND_MEDIA_TRIGGER.trigger(player, (media - amountLeft), (if (amountLeft < 0) -amountLeft else 0))
        }
        return amountLeft
    }

    /**
     * Holders are appended in the order the init block registered their lookups.
     */
    fun collectMediaHolders(player: class_1657): List<ADMediaHolder> {
        val result: MutableList<ADMediaHolder> = ArrayList()
        for (flatMediaHolder in flatMediaHolders) {
            result.addAll(flatMediaHolder.apply(player))
        }
        return result
    }
}
