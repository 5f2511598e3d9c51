/*
 * Holds the mod's id and display name as compile-time constants.
 */
package com.valralix.hexshield

object Reference
{
    const val MOD_ID = "hexshield"
    const val MOD_NAME = "HexShield"
}
