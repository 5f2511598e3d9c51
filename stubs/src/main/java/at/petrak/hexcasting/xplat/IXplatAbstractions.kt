// Stand-in for Hex Casting's IXplatAbstractions: finds the media holder that an item stack is.
package at.petrak.hexcasting.xplat

import at.petrak.hexcasting.api.addldata.ADMediaHolder
import at.petrak.hexcasting.common.items.magic.ItemMediaHolder
import at.petrak.hexcasting.common.lib.HexItems
import com.samsthenerd.hexgloop.items.ItemSimpleMediaProvider
import kotlin.math.min
import net.minecraft.class_1799

interface IXplatAbstractions {
    fun findMediaHolder(stack: class_1799): ADMediaHolder?

    companion object {
        val INSTANCE: IXplatAbstractions = object : IXplatAbstractions {
            override fun findMediaHolder(stack: class_1799): ADMediaHolder? = when (val item = stack.method_7909()) {
                is ItemMediaHolder -> BatteryHolder(stack, item)
                is ItemSimpleMediaProvider -> ConsumedHolder(stack, item.mediaAmt, item.priority)
                else -> HexItems.CONSUMED_MEDIA[item]?.let { (media, priority) -> ConsumedHolder(stack, media, priority) }
            }
        }
    }
}

private class BatteryHolder(val stack: class_1799, val item: ItemMediaHolder) : ADMediaHolder {
    override val media get() = item.getMedia(stack)
    override val consumptionPriority get() = 1000

    override fun withdrawMedia(cost: Int, simulate: Boolean): Int {
        if (!item.canProvideMedia(stack)) return 0
        val taken = if (cost < 0) media else min(cost, media)
        if (!simulate) item.setMedia(stack, media - taken)
        return taken
    }
}

/** Items that are used up whole, each worth mediaPerItem. */
private class ConsumedHolder(val stack: class_1799, val mediaPerItem: Int, override val consumptionPriority: Int) : ADMediaHolder {
    override val media get() = mediaPerItem * stack.method_7947()

    override fun withdrawMedia(cost: Int, simulate: Boolean): Int {
        val items = if (cost < 0) stack.method_7947() else min(stack.method_7947(), (cost + mediaPerItem - 1) / mediaPerItem)
        if (!simulate) stack.method_7934(items)
        return items * mediaPerItem
    }
}
