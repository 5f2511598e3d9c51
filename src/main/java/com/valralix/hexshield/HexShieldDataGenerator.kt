/*
 * Data generation entry point whose hook is empty, so it registers no data providers.
 */
package com.valralix.hexshield

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator

object HexShieldDataGenerator : DataGeneratorEntrypoint
{
    override fun onInitializeDataGenerator(fabricDataGenerator: FabricDataGenerator)
    {
    }
}
