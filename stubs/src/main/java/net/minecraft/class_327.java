// Stand-in for Minecraft's TextRenderer (font.TextRenderer): records what it is asked to draw, in a 6-pixel fixed-width font.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_327 {
    public record Drawn(String text, float x, float y, int color) {
    }

    public final List<Drawn> drawn = new ArrayList<>();

    public int method_1727(String text) { return text.length() * 6; }

    public int method_27521(String text, float x, float y, int color, boolean shadow, class_1159 matrix, class_4597 vertexConsumers, boolean seeThrough, int background, int light) {
        drawn.add(new Drawn(text, x, y, color));
        return (int) x + method_1727(text);
    }
}
