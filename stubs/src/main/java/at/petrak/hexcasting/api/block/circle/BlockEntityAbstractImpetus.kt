// Stand-in for Hex Casting's BlockEntityAbstractImpetus: the block entity that starts a spell circle and holds its media.
package at.petrak.hexcasting.api.block.circle

import net.minecraft.class_2338
import net.minecraft.class_2586
import net.minecraft.class_2591
import net.minecraft.class_2680

abstract class BlockEntityAbstractImpetus(type: class_2591<*>, pos: class_2338, state: class_2680) : class_2586(type, pos, state) {
    var media: Int = 0
}
