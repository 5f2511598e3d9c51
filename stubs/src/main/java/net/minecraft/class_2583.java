// Stand-in for Minecraft's Style (text.Style): colour, click event, italic and underline.
package net.minecraft;

public class class_2583 {
    public static final class_2583 field_24360 = new class_2583(null, null, null, null);
    final class_5251 field_11855;
    private final class_2558 clickEvent;
    private final Boolean italic;
    private final Boolean underline;

    private class_2583(class_5251 color, class_2558 clickEvent, Boolean italic, Boolean underline) {
        this.field_11855 = color;
        this.clickEvent = clickEvent;
        this.italic = italic;
        this.underline = underline;
    }

    public class_5251 method_10973() { return field_11855; }
    public class_2558 method_10970() { return clickEvent; }
    public boolean method_10966() { return Boolean.TRUE.equals(italic); }
    public boolean method_10965() { return Boolean.TRUE.equals(underline); }
    public class_2583 method_27703(class_5251 color) { return new class_2583(color, clickEvent, italic, underline); }
    public class_2583 method_10977(class_124 formatting) { return method_27703(class_5251.method_27717(formatting.method_532())); }
    public class_2583 method_10958(class_2558 event) { return new class_2583(field_11855, event, italic, underline); }
    public class_2583 method_10978(Boolean value) { return new class_2583(field_11855, clickEvent, value, underline); }
    public class_2583 method_30938(Boolean value) { return new class_2583(field_11855, clickEvent, italic, value); }
}
