// Stand-in for Minecraft's MessageIndicator (client.gui.hud.MessageIndicator).
package net.minecraft;

public record class_7591(int indicatorColor, Object icon, class_2561 text, String loggedName) {
}
