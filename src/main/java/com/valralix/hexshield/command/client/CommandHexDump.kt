package com.valralix.hexshield.command.client

import at.petrak.hexcasting.api.item.HexHolderItem
import at.petrak.hexcasting.api.item.IotaHolderItem
import at.petrak.hexcasting.api.spell.iota.EntityIota
import at.petrak.hexcasting.api.spell.iota.ListIota
import at.petrak.hexcasting.api.utils.NBTHelper
import at.petrak.hexcasting.common.items.magic.ItemPackagedHex
import at.petrak.hexcasting.common.lib.hex.HexIotaTypes
import com.valralix.hexshield.utils.FileUtil
import com.valralix.hexshield.utils.ImageUtil
import com.mojang.brigadier.arguments.StringArgumentType
import com.mojang.brigadier.builder.LiteralArgumentBuilder
import java.awt.Color
import java.text.SimpleDateFormat
import java.util.Calendar
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource
import net.minecraft.class_124
import net.minecraft.class_1268
import net.minecraft.class_1799
import net.minecraft.class_2487
import net.minecraft.class_2558
import net.minecraft.class_2561
import net.minecraft.class_310
import net.minecraft.class_7591

@Environment(EnvType.CLIENT)
object CommandHexDump {
    /**
     * Both indicators carry the same label and differ only in colour: magenta for normal messages,
     * red for errors.
     */
    private val indicator = class_7591(Color.MAGENTA.rgb, null, null, "HexShield Dumper")
    private val indicatorError = class_7591(Color.RED.rgb, null, null, "HexShield Dumper")

    /**
     * Returns -1 when there is no player or nothing to dump, and 0 after the image is saved. A
     * null filename falls back to the held item's name.
     */
    private fun execute(filename: String?): Int {
        val client = class_310.method_1551()
        val player = client.field_1724 ?: return -1

        // Iterating for both Main and Off hands
        var stack = player.method_5998(class_1268.field_5808)
        // The offhand is consulted only when the main-hand item yields null (not a hex or iota
        // holder). A main-hand holder that yields an empty list still ends in the error below.
        var hex = getIotas(stack)
        if (hex == null) {
            stack = player.method_5998(class_1268.field_5810)
        }
        hex = getIotas(stack)

        // Render error message
        if (hex.isNullOrEmpty()) {
            val text = class_2561.method_43471("hexshield.misc.hexdump.iota_not_found").method_27694 { it.method_10977(class_124.field_1061) }
            error(text)
            return -1
        }

        // Generate an image from hex
        val images = hex.map { ImageUtil.iotaToImage(it) }

        // Need to generate a name for the image
        val nameAlias = filename ?: if (stack.method_7938()) stack.method_7964().string else "UNKNOWN"
        val image = ImageUtil.combineImages(4, *images.toTypedArray()).let {
            ImageUtil.withCaption(
                image = it,
                name = filename ?: (if (stack.method_7938()) stack.method_7964().string else null)
            )
        }
        // A timestamp in the yyyy-MM-dd_HH.mm.ss pattern is appended, so repeated dumps of the
        // same item get distinct files unless they happen within the same second.
        val name = nameAlias + " " + SimpleDateFormat("yyyy-MM-dd_HH.mm.ss").format(Calendar.getInstance().time)
        FileUtil.saveImageToScreenshots(image, name)

        // Send messages
        val dirPath = FileUtil.getOrCreateDirectoryForImage()
        // This path is rebuilt here rather than returned by the save call. The clickable link is
        // correct only if saveImageToScreenshots writes "$name.png" into this same directory.
        val filePath = dirPath.resolve("$name.png")

        val base = class_2561.method_43471("hexshield.misc.hexdump.success").method_27694 { it.method_10977(class_124.field_1060) }
        // Underlined file name whose click event carries the full file path. It is appended to the
        // success text.
        val file = class_2561.method_43470("$name.png").method_27694 { it.method_10958(class_2558(class_2558.class_2559.field_11746, filePath.toString())).method_30938(true) }
        val dir = class_2561.method_43471("hexshield.misc.hexdump.directory").method_27694 { it.method_10958(class_2558(class_2558.class_2559.field_11746, dirPath.toString())).method_10977(class_124.field_1080).method_10978(true) }

        message(base.method_10852(file))
        message(dir)
        return 0
    }

    private fun message(text: class_2561, ind: class_7591 = indicator) {
        class_310.method_1551().field_1705.method_1743().method_44811(text, null, ind)
    }

    private fun error(text: class_2561) {
        this.message(text, indicatorError)
    }

    /**
     * Returns null for items that hold neither a hex nor an iota. execute relies on that null to
     * try the other hand.
     */
    private fun getIotas(stack: class_1799): List<ImageUtil.IotaWrapper>? {
        return when (val item = stack.method_7909()) {
            is HexHolderItem -> getIotasFromHexHolder(stack, item)
            is IotaHolderItem -> getIotasFromIotaHolder(stack, item)
            else -> null
        }
    }

    private fun getIotasFromHexHolder(stack: class_1799, parent: HexHolderItem): List<ImageUtil.IotaWrapper> {
        // Special case for PackagedHex
        if (parent is ItemPackagedHex) {
            // A packaged hex without a tag, or without a "patterns" list of compound tags (NBT
            // type 10), dumps as empty.
            val tag =
                stack.method_7969() ?: return emptyList()
            val patsTag = NBTHelper.getListByByte(tag, "patterns", 10.toByte()) ?: return emptyList()

            val list = mutableListOf<ImageUtil.IotaWrapper>()
            for (t in patsTag) {
                // Non-compound entries are skipped. Each compound is decoded like a single iota
                // tag, so top-level lists inside it are flattened without braces.
                if (t is class_2487) {
                    list.addAll(getIotasFromIotaHolderTagged(t))
                }
            }
            return list
        }

        // Generic case
        return try {
            val casting = parent.getHex(stack, null)
            casting?.flatMap {
                if (it is ListIota) {
                    unwrapList(it)
                } else {
                    listOf(ImageUtil.IotaWrapper(it, it.type))
                }
            } ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    private fun getIotasFromIotaHolder(stack: class_1799, parent: IotaHolderItem): List<ImageUtil.IotaWrapper> {
        val tag = parent.readIotaTag(stack) ?: return emptyList()

        return getIotasFromIotaHolderTagged(tag)
    }

    private fun getIotasFromIotaHolderTagged(tag: class_2487): List<ImageUtil.IotaWrapper> {
        // An unknown type or a missing "hexcasting:data" entry yields an empty list rather than an
        // error.
        val type = HexIotaTypes.getTypeFromTag(tag) ?: return emptyList()

        val data = tag.method_10580("hexcasting:data") ?: return emptyList()

        // Entity iotas are never deserialized. Only their type is kept, with a null iota.
        if (type == EntityIota.TYPE) {
            return listOf(ImageUtil.IotaWrapper(null, EntityIota.TYPE))
        } else if (type == ListIota.TYPE) {
            // The outermost list is unwrapped without braces, while nested lists still get their
            // own braces.
            val iota = ListIota.TYPE.deserialize(data, null) ?: return emptyList()
            return unwrapList(iota, false)
        } else {
            return try {
                val iota = type.deserialize(data, null)
                listOf(ImageUtil.IotaWrapper(iota, type))
            } catch (_: IllegalArgumentException) {
                listOf(ImageUtil.IotaWrapper(null, type))
            }
        }
    }

    /**
     * @param needBraces Whether open brace and close brace need to be added
     */
    private fun unwrapList(list: ListIota, needBraces: Boolean = true): List<ImageUtil.IotaWrapper> {
        // Nested lists recurse with braces on. For example, [a, [b, c]] with braces gives OPEN, a,
        // OPEN, b, c, CLOSE, CLOSE. Without outer braces it gives a, OPEN, b, c, CLOSE.
        val unwrapped = list.list.flatMap {
            if (it is ListIota) {
                unwrapList(it)
            } else {
                listOf(ImageUtil.IotaWrapper(it, it.type))
            }
        }

        return if (!needBraces) {
            unwrapped
        } else {
            listOf(listOf(ImageUtil.IotaWrapper.OPEN_BRACE), unwrapped, listOf(ImageUtil.IotaWrapper.CLOSE_BRACE)).flatten()
        }
    }

    fun getBuilder(): LiteralArgumentBuilder<FabricClientCommandSource> {
        // "hexdump" runs with no argument, or with one string argument: a single word, or a quoted
        // string that may contain spaces. That argument becomes the file name and caption.
        return ClientCommandManager.literal("hexdump").then(
            ClientCommandManager.argument("filename", StringArgumentType.string()).executes {
                execute(it.getArgument("filename", String::class.java))
            }
        ).executes { execute(null) }
    }
}
