/*
 * Registers the mod's spell patterns with the Hex Casting pattern registry, each pairing an angle
 * string and start direction with a mod-namespaced id and the action run when that pattern is
 * drawn. Simple spells map to singleton action objects. The two crafting spells are built from
 * item predicates, display names and counts. Six contract spells share one action class, told
 * apart by a contract constant and a number. HexShield calls this during init, after the item,
 * block, entity and effect registries are filled.
 */
package com.valralix.hexshield.casting

import at.petrak.hexcasting.api.PatternRegistry
import at.petrak.hexcasting.api.spell.math.HexDir
import at.petrak.hexcasting.api.spell.math.HexPattern
import com.valralix.hexshield.Reference
import com.valralix.hexshield.casting.actions.OpCreateCrafting
import com.valralix.hexshield.casting.actions.OpCreatePhilosopherBattery
import com.valralix.hexshield.casting.actions.OpHeartWhisper
import com.valralix.hexshield.casting.actions.OpMultipleModifyInPlace
import com.valralix.hexshield.casting.actions.OpSpectralArrowSummon
import com.valralix.hexshield.casting.actions.sacrificialContract.OpSacrificialContract
import com.valralix.hexshield.entity.data.PlayerDataSacrificialContract
import com.valralix.hexshield.registry.Items
import com.valralix.hexshield.utils.SimpleItemPredicate
import com.samsthenerd.hexgloop.items.HexGloopItems
import java.util.function.Supplier
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_2096
import net.minecraft.class_2561
import net.minecraft.class_2960

object ShieldPatterns
{
    @Suppress("CascadeIf")
    fun registerPatterns()
    {
        PatternRegistry.mapPattern(
            HexPattern.fromAngles("eeewwwdwwweee", HexDir.NORTH_EAST),
            class_2960(Reference.MOD_ID, "heartwhisper"), OpHeartWhisper
        )

        PatternRegistry.mapPattern(
            HexPattern.fromAngles("wdewewedwewwadeeed", HexDir.NORTH_WEST),
            class_2960(Reference.MOD_ID, "spectralarrow"), OpSpectralArrowSummon
        )

        PatternRegistry.mapPattern(
            HexPattern.fromAngles("qdewedqwwwwwwawwwwwawwwwwqaqqa", HexDir.NORTH_WEST),
            class_2960(Reference.MOD_ID, "philosopher_battery"), OpCreatePhilosopherBattery
        )

        // The wardenyst recipe consumes items that match a predicate built from a set of item
        // suppliers and a count bound made from 8.
        val wardenystPattern: HexPattern = HexPattern.fromAngles("wewewdeqadawwwwadaqedwewewwwqwwdewqawdwwdwaqwedwwqw", HexDir.NORTH_WEST)
        val wardenystId: class_2960 = class_2960(Reference.MOD_ID, "craft_wardenyst")
        // Wrapping the item in a Supplier defers the lookup of the gloop item until the predicate
        // is evaluated, rather than doing it when the pattern is registered.
        val wardenystItemList: Set<Supplier<class_1792>> = setOf(Supplier { HexGloopItems.GLOOP_ITEM.get() })
        val wardenystItemCount: class_2096.class_2100 = class_2096.class_2100.method_9053(8)
        val wardenystItemPredicate: SimpleItemPredicate =
            SimpleItemPredicate(wardenystItemList, wardenystItemCount)
        // Shown to the player as the gloop item's name followed by "x8", matching the count of 8
        // passed below.
        val wardenystItemName: Supplier<class_2561> =
            Supplier { class_1799(HexGloopItems.GLOOP_ITEM.get()).method_7954().method_27661().method_27693("x8") }
        // The second ingredient is a single wardenSoul, with its own predicate bounded by a count
        // of 1.
        val wardenystSoulList: Set<Supplier<class_1792>> = setOf(Supplier { Items.wardenSoul })
        val wardenystSoulCount: class_2096.class_2100 = class_2096.class_2100.method_9053(1)
        // Arguments in order: the ingredient predicate and its name, the count 8, the soul
        // predicate, a name taken from a wardenSoul stack, the count 1, and a supplier for the
        // resulting stack, one wardenShard.
        PatternRegistry.mapPattern(wardenystPattern, wardenystId,
            OpCreateCrafting(
                wardenystItemPredicate,
                wardenystItemName,
                8,
                SimpleItemPredicate(wardenystSoulList, wardenystSoulCount),
                { class_1799(Items.wardenSoul).method_7954() },
                1,
                { class_1799(Items.wardenShard) }
            ))

        // Same shape as wardenyst but chained onto it: eight wardenShard, which wardenyst
        // produces, plus one dragonSoul yield a dragonShard.
        val dragonystPattern: HexPattern = HexPattern.fromAngles("dqwqdweqeeaedadadeaeeqeedqaeeaqd", HexDir.NORTH_EAST)
        val dragonystId: class_2960 = class_2960(Reference.MOD_ID, "craft_dragonyst")
        val dragonystItemList: Set<Supplier<class_1792>> = setOf(Supplier { Items.wardenShard } )
        val dragonystItemCount: class_2096.class_2100 = class_2096.class_2100.method_9053(8)
        val dragonystItemPredicate: SimpleItemPredicate =
            SimpleItemPredicate(dragonystItemList, dragonystItemCount)
        val dragonystItemName: Supplier<class_2561> =
            Supplier { class_1799(Items.wardenShard).method_7954().method_27661().method_27693("x8") }
        val dragonystSoulList: Set<Supplier<class_1792>> = setOf(Supplier { Items.dragonSoul })
        val dragonystSoulCount: class_2096.class_2100 = class_2096.class_2100.method_9053(1)
        // Only this call passes the extra trailing argument 10_000_000. The wardenyst call leaves
        // that parameter at the default OpCreateCrafting declares.
        PatternRegistry.mapPattern(dragonystPattern, dragonystId,
            OpCreateCrafting(
                dragonystItemPredicate,
                dragonystItemName,
                8,
                SimpleItemPredicate(dragonystSoulList, dragonystSoulCount),
                { class_1799(Items.dragonSoul).method_7954() },
                1,
                { class_1799(Items.dragonShard) },
                10_000_000
            ))

        // A plain singleton action, registered like the first three patterns.
        PatternRegistry.mapPattern(
            HexPattern.fromAngles("wedqdew", HexDir.SOUTH_WEST),
            class_2960(Reference.MOD_ID, "multiple_modify_in_place"), OpMultipleModifyInPlace
        )

        // Each contract spell is a new OpSacrificialContract bound to one
        // PlayerDataSacrificialContract constant and a number. Vampire, resistance, everwings and
        // cursed pass 20_000_000, while epiphany and range pass 50_000_000.
        PatternRegistry.mapPattern(
            HexPattern.fromAngles("wwwqwqwqwqwww", HexDir.SOUTH_WEST),
            class_2960(Reference.MOD_ID, "vampire_contract"), OpSacrificialContract(PlayerDataSacrificialContract.VAMPIRE_CONTRACT, 20_000_000)
        )
        PatternRegistry.mapPattern(
            HexPattern.fromAngles("qqqqqawwdwewewewewewqawwqwwqwwqwwqwwqww", HexDir.WEST),
            class_2960(Reference.MOD_ID, "epiphany_contract"), OpSacrificialContract(PlayerDataSacrificialContract.EPIPHANY_CONTRACT, 50_000_000)
        )
        // The longest of the contract patterns, and a separate instance from the other contract
        // spells even though it uses the same action class.
        PatternRegistry.mapPattern(
            HexPattern.fromAngles("wwweqwdwwwwdwqewwdwweqdwdqedeqaqeadaadaeqdaadadadaadqeadadad", HexDir.NORTH_WEST),
            class_2960(Reference.MOD_ID, "resistance_contract"), OpSacrificialContract(PlayerDataSacrificialContract.RESISTANCE_CONTRACT, 20_000_000)
        )
        PatternRegistry.mapPattern(
            HexPattern.fromAngles("qaqdewwqwaqdadadawwwwadadadqawqwwe", HexDir.NORTH_EAST),
            class_2960(Reference.MOD_ID, "everwings_contract"), OpSacrificialContract(PlayerDataSacrificialContract.EVERWINGS_CONTRACT, 20_000_000)
        )
        PatternRegistry.mapPattern(
            HexPattern.fromAngles("wwwwwwaqwwwwwdwqawwewqawdwqawwade", HexDir.NORTH_EAST),
            class_2960(Reference.MOD_ID, "cursed_contract"), OpSacrificialContract(PlayerDataSacrificialContract.CURSED_CONTRACT, 20_000_000)
        )
        // The last mapping. Any new pattern must also be added inside this method to become
        // castable.
        PatternRegistry.mapPattern(
            HexPattern.fromAngles("awawwawwwawwwwawwwwwawwwwwwawwwwww", HexDir.SOUTH_WEST),
            class_2960(Reference.MOD_ID, "range_contract"), OpSacrificialContract(PlayerDataSacrificialContract.RANGE_CONTRACT, 50_000_000)
        )
    }
}
