// Stand-in for Hex Casting's ItemFocus: an item that holds one iota.
package at.petrak.hexcasting.common.items

import at.petrak.hexcasting.api.item.IotaHolderItem
import net.minecraft.class_1792

class ItemFocus(settings: class_1792.class_1793) : class_1792(settings), IotaHolderItem
