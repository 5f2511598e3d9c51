/*
 * Turns an item entity in the world, plus a stack held by the caster, into a new item entity.
 * execute checks the entity's stack against inWorldPredicate and inWorldAmount, checks the hands
 * through getItemFromHand, and returns a Spell priced at craftingCost. Spell.cast looks up the
 * hand stack again, deducts both amounts and spawns craftingResult at the entity's position.
 */
package com.valralix.hexshield.casting.actions

import at.petrak.hexcasting.api.spell.ParticleSpray
import at.petrak.hexcasting.api.spell.RenderedSpell
import at.petrak.hexcasting.api.spell.SpellAction
import at.petrak.hexcasting.api.spell.casting.CastingContext
import at.petrak.hexcasting.api.spell.getItemEntity
import at.petrak.hexcasting.api.spell.iota.Iota
import at.petrak.hexcasting.api.spell.mishaps.MishapBadItem
import at.petrak.hexcasting.api.spell.mishaps.MishapBadOffhandItem

import com.valralix.hexshield.utils.SimpleItemPredicate

import java.util.function.Supplier

import net.minecraft.class_1268
import net.minecraft.class_1542
import net.minecraft.class_1657
import net.minecraft.class_1799
import net.minecraft.class_2561

/**
 * Each Supplier is invoked only at use, so mishap texts are built only on failure and a new result
 * stack is obtained on each cast; craftingCost defaults to 1_000_000.
 */
class OpCreateCrafting(private val inHandPredicate: SimpleItemPredicate, private val wrongInHand: Supplier<class_2561>, private val inHandAmount: Int,
                       private val inWorldPredicate: SimpleItemPredicate, private val wrongInWorld: Supplier<class_2561>, private val inWorldAmount: Int,
                        private val craftingResult: Supplier<class_1799>, private val craftingCost : Int = 1_000_000
) : SpellAction {
    override val argc = 1
    override fun execute(args: List<Iota>, ctx: CastingContext): Triple<RenderedSpell, Int, List<ParticleSpray>> {
        val entity = args.getItemEntity(0, argc)
        ctx.assertEntityInRange(entity)

        val stack = entity.method_6983()
        if (!inWorldPredicate.test(stack) || entity.method_6983().method_7947() < inWorldAmount) {
            throw MishapBadItem(entity, wrongInWorld.get())
        }
        // Called here only so a bad hand fails the cast early; the returned stack is discarded and
        // fetched again in Spell.cast.
        getItemFromHand(ctx.caster)
        return Triple(
            Spell(entity, this),
            craftingCost,
            listOf()
        )
    }

    // Checks the off hand first, then the main hand
    private fun getItemFromHand(player: class_1657): class_1799{
        val offHandStack = player.method_5998(class_1268.field_5810)
        if (inHandPredicate.test(offHandStack) && offHandStack.method_7947() >= inHandAmount) return offHandStack
        val mainHandStack = player.method_5998(class_1268.field_5808)
        if (inHandPredicate.test(mainHandStack) && mainHandStack.method_7947() >= inHandAmount) return mainHandStack
        // When neither hand qualifies, the mishap always reports the off hand stack, even if the
        // main hand held something else.
        throw MishapBadOffhandItem(offHandStack, class_1268.field_5810, wrongInHand.get())
    }

    private data class Spell(val itemEntity: class_1542, val spell: OpCreateCrafting) : RenderedSpell{

        override fun cast(ctx: CastingContext) {
            // If itemEntity fails method_5805, the cast returns before anything is deducted or
            // spawned.
            if(!itemEntity.method_5805()) return

            val handStack = spell.getItemFromHand(ctx.caster)

            val world = itemEntity.field_6002
            val pos = itemEntity.method_19538()

            // With inWorldAmount 2, a stack of 5 is reduced to 3 and the entity stays, while a
            // stack of exactly 2 takes the else branch, which calls method_5768 on the entity.
            if(itemEntity.method_6983().method_7947() > spell.inWorldAmount){
                val worldStack = itemEntity.method_6983()
                worldStack.method_7939(worldStack.method_7947() - spell.inWorldAmount)
            }
            else itemEntity.method_5768()
            handStack.method_7939(handStack.method_7947() - spell.inHandAmount)

            val resultStack = spell.craftingResult.get()
            val entity = class_1542(world, pos.field_1352, pos.field_1351, pos.field_1350, resultStack)
            world.method_8649(entity)
        }
    }
}
