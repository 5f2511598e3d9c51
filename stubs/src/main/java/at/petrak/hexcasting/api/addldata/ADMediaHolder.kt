// Stand-in for Hex Casting's ADMediaHolder: something media can be taken from.
package at.petrak.hexcasting.api.addldata

interface ADMediaHolder {
    val media: Int
    val consumptionPriority: Int

    /** Takes up to cost media (all of it when cost is negative) and answers how much was taken. */
    fun withdrawMedia(cost: Int, simulate: Boolean): Int
}
