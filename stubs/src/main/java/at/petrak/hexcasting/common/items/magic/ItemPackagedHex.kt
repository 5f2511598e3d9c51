// Stand-in for Hex Casting's ItemPackagedHex (cypher, trinket, artifact): its patterns kept in NBT under "patterns".
package at.petrak.hexcasting.common.items.magic

import at.petrak.hexcasting.api.item.HexHolderItem
import at.petrak.hexcasting.api.spell.iota.Iota
import at.petrak.hexcasting.common.lib.hex.HexIotaTypes
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_2487
import net.minecraft.class_2499
import net.minecraft.class_3218

open class ItemPackagedHex(settings: class_1792.class_1793) : class_1792(settings), HexHolderItem {
    override fun getHex(stack: class_1799, world: class_3218?): List<Iota>? =
        (stack.method_7969()?.method_10580("patterns") as? class_2499)?.map { HexIotaTypes.deserialize(it as class_2487, world) }

    /**
     * No media is stored here, unlike Hex Casting's writeHex, which also sets the item's media and
     * maximum.
     */
    fun writeHex(stack: class_1799, patterns: List<Iota>) {
        stack.method_7948().method_10566("patterns", class_2499().apply { patterns.forEach { add(HexIotaTypes.serialize(it)) } })
    }
}
