// Stand-in for Minecraft's ChatHud (client.gui.hud.ChatHud): records the messages it is given, with their indicator.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_338 {
    public record Line(class_2561 text, class_7591 indicator) {
    }

    public final List<Line> messages = new ArrayList<>();

    public void method_44811(class_2561 message, class_7469 signature, class_7591 indicator) { messages.add(new Line(message, indicator)); }
}
