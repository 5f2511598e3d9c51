// Stand-in for HexGloop's items: gloop, and the item that is used up whole as media.
package com.samsthenerd.hexgloop.items

import java.util.function.Supplier
import net.minecraft.class_1792
import net.minecraft.class_2378
import net.minecraft.class_2960

open class ItemSimpleMediaProvider(settings: class_1792.class_1793, val mediaAmt: Int, val priority: Int) : class_1792(settings)

object HexGloopItems {
    private val gloop = class_2378.method_10230(class_2378.field_11142, class_2960("hexgloop", "gloop"), class_1792(class_1792.class_1793()))
    val GLOOP_ITEM: Supplier<class_1792> = Supplier { gloop }
}
