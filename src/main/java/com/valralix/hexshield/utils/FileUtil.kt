/*
 * Writes client-side images as PNG files into a hexdump folder under the screenshots directory
 * resolved from class_310.method_1551().field_1697.
 */
package com.valralix.hexshield.utils

import java.awt.image.BufferedImage
import java.io.File

import javax.imageio.ImageIO

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_310

object FileUtil {

    @Environment(EnvType.CLIENT)
    fun saveImageToScreenshots(image: BufferedImage, name: String) {
        // The directory is resolved and created on every save, so it reappears if deleted between
        // saves.
        val dir: File = getOrCreateDirectoryForImage()
        ImageIO.write(image, "png", dir.resolve("$name.png"))
    }

    @Environment(EnvType.CLIENT)
    fun getOrCreateDirectoryForImage(): File {
        val screenshotsDir = class_310.method_1551().field_1697.resolve("screenshots")
        val dir = screenshotsDir.resolve("hexdump")
        dir.mkdirs()
        return dir
    }
}
