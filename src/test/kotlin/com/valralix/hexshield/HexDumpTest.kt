/*
 * Tests the hexdump client command, which draws the hex held in a hand into an image file and
 * reports it in chat. The init points the client at a player and a temporary run directory, and
 * clears chat, so each test sees only its own files and messages. The main hand is read first; the
 * off hand is used only when the main hand holds no hex.
 */
package com.valralix.hexshield

import at.petrak.hexcasting.api.spell.iota.*
import at.petrak.hexcasting.api.spell.math.HexDir
import at.petrak.hexcasting.api.spell.math.HexPattern
import at.petrak.hexcasting.common.lib.HexItems
import java.io.File
import java.nio.file.Files
import javax.imageio.ImageIO
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource
import net.minecraft.class_124
import net.minecraft.class_1799
import net.minecraft.class_243
import net.minecraft.class_2487
import net.minecraft.class_2558
import net.minecraft.class_310
import net.minecraft.class_5251
import net.minecraft.class_746
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class HexDumpTest : ModFixture() {
    private val client = class_310.method_1551()
    private val player = class_746(world)
    private val chat = client.field_1705.method_1743().messages
    private val dumps: File

    init {
        client.field_1724 = player
        // Dumps land in screenshots/hexdump under this temporary directory, so listFiles sees only
        // this test's output.
        client.field_1697 = Files.createTempDirectory("hexdump").toFile()
        dumps = client.field_1697.resolve("screenshots/hexdump")
        chat.clear()
    }

    private fun pattern(angles: String) = PatternIota(HexPattern.fromAngles(angles, HexDir.NORTH_EAST))
    private fun type(line: String) = ClientCommandManager.getActiveDispatcher().execute(line, object : FabricClientCommandSource {})

    @Test
    fun `a focus in the main hand is drawn four pictures to a row, under the given name`() {
        val focus = class_1799(HexItems.FOCUS)
        HexItems.FOCUS.writeDatum(focus, ListIota(listOf(pattern("eeewwwdwwweee"), DoubleIota(2.5), BooleanIota(true),
            Vec3Iota(class_243(1.0, 2.0, 3.0)), ListIota(listOf(pattern("qaq"))))))
        player.method_31548().field_7547[0] = focus
        // The command answers 0 here.
        assertEquals(0, type("hexdump \"my arrow\""))

        val file = dumps.listFiles()!!.single()
        assertTrue(file.name.startsWith("my arrow "))
        val image = ImageIO.read(file)
        // The five iotas are laid out four to a row at 1024 pixels each. That gives a width of
        // 4096 and a second row, so the height is over 2048 but under 3072.
        assertEquals(4 * 1024, image.width)
        assertTrue(image.height > 2 * 1024 && image.height < 3 * 1024)
        assertEquals("Hex saved as ${file.name}", chat[0].text.string)
        // The first chat line carries a click action that opens the saved file itself.
        val click = chat[0].text.method_10855()[0].method_10866().method_10970()
        assertEquals(class_2558.class_2559.field_11746, click.method_10845())
        assertEquals(file.absoluteFile, File(click.method_10844()).absoluteFile)
        assertEquals("Open the hexdump folder", chat[1].text.string)
    }

    @Test
    fun `a named trinket in the off hand is drawn when the main hand holds no hex, and empty hands are told so`() {
        val trinket = class_1799(HexItems.TRINKET)
        HexItems.TRINKET.writeHex(trinket, listOf(pattern("eeewwwdwwweee"), pattern("wedqdew")))
        trinket.method_7948().method_10566("display", class_2487().apply { method_10582("Name", "Heal") })
        player.method_31548().field_7544[0] = trinket
        type("hexdump")
        val file = dumps.listFiles()!!.single()
        assertTrue(file.name.startsWith("Heal "))
        // With only two patterns the row is two pictures wide, so the width follows the count up
        // to four.
        assertEquals(2 * 1024, ImageIO.read(file).width)

        player.method_31548().field_7544[0] = class_1799.field_8037
        type("hexdump")
        // With both hands empty the message is red and no new file is written.
        assertEquals("No hex found in your hands.", chat.last().text.string)
        assertEquals(class_5251.method_27717(class_124.field_1061.method_532()), chat.last().text.method_10866().method_10973())
        assertEquals(1, dumps.listFiles()!!.size)
    }
}
