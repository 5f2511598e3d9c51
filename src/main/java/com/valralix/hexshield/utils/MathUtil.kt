/*
 * Formats numbers as thousands-grouped display strings through two shared ICU DecimalFormat
 * patterns and extension properties.
 */
package com.valralix.hexshield.utils

import com.ibm.icu.text.DecimalFormat

object MathUtil {
    val integerFormat: DecimalFormat = DecimalFormat("###,###")
    /**
     * At most one fraction digit: 1234.56 gives "1,234.6", and 2.0 gives "2".
     */
    val floatingFormat: DecimalFormat =
        DecimalFormat("###,###.#")

    inline val Int.pretty: String get() = integerFormat.format(this)
    inline val Long.pretty: String get() = integerFormat.format(this)
    inline val Float.pretty: String get() = floatingFormat.format(this)
    inline val Double.pretty: String get() = floatingFormat.format(this)
    inline val Number.prettyI: String get() = integerFormat.format(this)
    inline val Number.prettyF: String get() = floatingFormat.format(this)

    inline val Number.pretty: String
        get() {
            // Only Int takes the integer format; a Long typed as Number falls to the floating one.
            return if (this is Int) {
                prettyI
            } else {
                prettyF
            }
        }
}
