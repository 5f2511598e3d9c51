/*
 * Declares and registers mod items by id, each built from fresh settings tied to the mod's
 * creative tab.
 */
package com.valralix.hexshield.registry

import com.valralix.hexshield.HexShield
import com.valralix.hexshield.item.ItemMisc
import com.valralix.hexshield.item.ItemPhilosopherMediaBattery
import com.valralix.hexshield.item.ItemShadowArrow
import com.valralix.hexshield.item.ItemSimpleMediaProvider
import net.minecraft.class_1792
import net.minecraft.class_1814

@Suppress("RemoveExplicitTypeArguments")
object Items : AbstractRegistry<class_1792>() {
    /**
     * Built with unstackable() settings, the only item here using them.
     */
    val itemPhilosopherMediaBattery: ItemPhilosopherMediaBattery =
        register("philosopher_battery", ItemPhilosopherMediaBattery(unstackable()))

    /**
     * Paired shard and soul items share a rarity: both warden ones use field_8907, both dragon
     * ones field_8904.
     */
    val wardenShard: ItemSimpleMediaProvider = register(
        "wardenyst", ItemSimpleMediaProvider(settings(), 800_000, 500, class_1814.field_8907)
    )

    /**
     * Its first amount, 6,400,000, is eight times the warden shard's 800,000.
     */
    val dragonShard: ItemSimpleMediaProvider = register(
        "dragonyst", ItemSimpleMediaProvider(settings(), 6_400_000, 400, class_1814.field_8904)
    )

    val wardenSoul: ItemMisc = register(
        "warden_soul", ItemMisc(settings(), class_1814.field_8907)
    )

    val dragonSoul: ItemMisc = register(
        "dragon_soul", ItemMisc(settings(), class_1814.field_8904)
    )

    val shadowArrow: ItemShadowArrow = register(
        "shadow_arrow", ItemShadowArrow(settings())
    )

    /**
     * Public because Blocks.bind builds its block items from it; each call returns a new settings
     * object.
     */
    fun settings(): class_1792.class_1793 {
        return class_1792.class_1793().method_7892(HexShield.getCreativeTab())
    }

    private fun unstackable(): class_1792.class_1793 {
        return settings().method_7889(1)
    }

}
