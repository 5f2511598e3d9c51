/*
 * Converts a single battery item entity into a philosopher media battery holding a caster-chosen
 * amount of media. execute reads the entity and a number in (0, 20], prices the spell and checks
 * that the stack is one battery. Spell.cast replaces the entity with the new battery at the same
 * position.
 */
package com.valralix.hexshield.casting.actions

import at.petrak.hexcasting.api.misc.MediaConstants
import at.petrak.hexcasting.api.spell.ParticleSpray
import at.petrak.hexcasting.api.spell.RenderedSpell
import at.petrak.hexcasting.api.spell.SpellAction
import at.petrak.hexcasting.api.spell.casting.CastingContext
import at.petrak.hexcasting.api.spell.getDouble
import at.petrak.hexcasting.api.spell.getItemEntity
import at.petrak.hexcasting.api.spell.iota.Iota
import at.petrak.hexcasting.api.spell.mishaps.MishapBadItem
import at.petrak.hexcasting.common.lib.HexItems

import com.valralix.hexshield.casting.mishaps.MishapNumberOutOfBounds
import com.valralix.hexshield.registry.Items
import com.valralix.hexshield.utils.MediaCastingUtil

import net.minecraft.class_1542
import net.minecraft.class_1799

object OpCreatePhilosopherBattery : SpellAction {
    override val argc = 2
    override fun execute(args: List<Iota>, ctx: CastingContext): Triple<RenderedSpell, Int, List<ParticleSpray>> {
        val entity = args.getItemEntity(0, argc)
        val media = args.getDouble(1, argc)

        if (media <= 0 || media > 20) throw MishapNumberOutOfBounds(media, 0, 20)

        ctx.assertEntityInRange(entity)

        // Cost grows with the fourth power of the requested capacity
        val mediaForCost = 5 + (media / 20 * 15)
        // Media 10 costs 12.5^4 ≈ 24414 dust and media 20 costs 160000 dust, before scaling by
        // DUST_UNIT and truncating to Int.
        val costDust = Math.pow(mediaForCost, 4.0)
        val spellCost = (costDust * MediaConstants.DUST_UNIT).toInt()
        MediaCastingUtil.assertEnoughMedia(ctx, spellCost )
        if (!entity.method_6983().method_31574(HexItems.BATTERY)) {
            val name = class_1799(HexItems.BATTERY).method_7964()
            throw MishapBadItem(entity, name)
        }
        // A stack of several batteries is refused, so exactly one battery becomes one philosopher
        // battery.
        if (entity.method_6983().method_7947() != 1) {
            throw MishapBadItem.of(entity, "only_one")
        }
        // The stored amount is media * DUST_UNIT truncated to Int, so 2.5 requested is stored as
        // 2.5 units of dust, independent of spellCost.
        return Triple(
                Spell(entity, (media*MediaConstants.DUST_UNIT).toInt()),
                spellCost,
                listOf()
        )
    }

    private data class Spell(val itemEntity: class_1542, val media: Int) : RenderedSpell {
        override fun cast(ctx: CastingContext) {
            if(!itemEntity.method_5805()) return
            val world = itemEntity.field_6002
            val pos = itemEntity.method_19538()


            // world and pos are read before method_5768 is called, and the new entity is placed at
            // that saved position.
            itemEntity.method_5768()
            val resultStack = Items.itemPhilosopherMediaBattery.newStack(media)
            val entity = class_1542(world, pos.field_1352, pos.field_1351, pos.field_1350, resultStack)
            world.method_8649(entity)

        }

    }
}
