// Stand-in for Minecraft's Style (text.Style): colour and click event.
package net.minecraft;

public class class_2583 {
    public static final class_2583 field_24360 = new class_2583(null, null);
    final class_5251 field_11855;
    private final class_2558 clickEvent;

    private class_2583(class_5251 color, class_2558 clickEvent) {
        this.field_11855 = color;
        this.clickEvent = clickEvent;
    }

    public class_5251 method_10973() { return field_11855; }
    public class_2558 method_10970() { return clickEvent; }
    public class_2583 method_27703(class_5251 color) { return new class_2583(color, clickEvent); }
    /**
     * A null formatting throws here; Minecraft clears the colour instead.
     */
    public class_2583 method_10977(class_124 formatting) { return method_27703(class_5251.method_27717(formatting.method_532())); }
    public class_2583 method_10958(class_2558 event) { return new class_2583(field_11855, event); }
    /** Italic and underline are not drawn here, so the style stays as it is. */
    public class_2583 method_10978(Boolean value) { return this; }
    public class_2583 method_30938(Boolean value) { return this; }
}
