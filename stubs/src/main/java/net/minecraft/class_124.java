// Stand-in for Minecraft's Formatting (util.Formatting): the colours the mod uses.
package net.minecraft;

public enum class_124 {
    field_1054(0xFFFF55), field_1060(0x55FF55), field_1061(0xFF5555), field_1068(0xFFFFFF),
    field_1077(0x00AA00), field_1079(0xAA0000), field_1080(0xAAAAAA);

    private final Integer color;

    class_124(int color) { this.color = color; }

    public Integer method_532() { return color; }
}
