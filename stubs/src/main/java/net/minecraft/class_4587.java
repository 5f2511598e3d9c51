// Stand-in for Minecraft's MatrixStack (client.util.math.MatrixStack): one entry; nothing is drawn, so no transformation is kept.
package net.minecraft;

public class class_4587 {
    private final class_4665 entry = new class_4665();

    /** Nothing is drawn here, so the translation is not kept. */
    public void method_22904(double x, double y, double z) {
    }

    public class_4665 method_23760() { return entry; }

    public static class class_4665 {
        private final class_1159 matrix = new class_1159();

        public class_1159 method_23761() { return matrix; }
    }
}
