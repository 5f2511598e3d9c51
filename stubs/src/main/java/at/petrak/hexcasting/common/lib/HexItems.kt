// Stand-in for Hex Casting's HexItems: the items the mod names, registered under hexcasting:.
package at.petrak.hexcasting.common.lib

import at.petrak.hexcasting.api.misc.MediaConstants
import at.petrak.hexcasting.common.items.ItemFocus
import at.petrak.hexcasting.common.items.magic.ItemMediaHolder
import at.petrak.hexcasting.common.items.magic.ItemPackagedHex
import net.minecraft.class_1792
import net.minecraft.class_2378
import net.minecraft.class_2960

object HexItems {
    val AMETHYST_DUST = register("amethyst_dust", class_1792(class_1792.class_1793()))
    val CHARGED_AMETHYST = register("charged_amethyst", class_1792(class_1792.class_1793()))
    val BATTERY = register("battery", ItemMediaHolder(class_1792.class_1793().method_7889(1)))
    val FOCUS = register("focus", ItemFocus(class_1792.class_1793().method_7889(1)))
    val TRINKET = register("trinket", ItemPackagedHex(class_1792.class_1793().method_7889(1)))

    /** The items spent whole as media: media per item, and consumption priority. */
    val CONSUMED_MEDIA = mapOf(
        AMETHYST_DUST to (MediaConstants.DUST_UNIT to 3000),
        CHARGED_AMETHYST to (MediaConstants.CRYSTAL_UNIT to 1000)
    )

    private fun <T : class_1792> register(id: String, item: T): T = class_2378.method_10230(class_2378.field_11142, class_2960("hexcasting", id), item)
}
