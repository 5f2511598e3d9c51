// Stand-in for Minecraft's ItemRenderer (client.render.item.ItemRenderer): only the slot overlay's count label.
package net.minecraft;

public class class_918 {
    public float field_4730;

    public void method_4022(class_327 renderer, class_1799 stack, int x, int y, String countLabel) {
        if (stack.method_7960() || stack.method_7947() == 1 && countLabel == null) return;
        String label = countLabel == null ? String.valueOf(stack.method_7947()) : countLabel;
        class_4587 matrices = new class_4587();
        matrices.method_22904(0, 0, field_4730 + 200);
        renderer.method_27521(label, x + 17 - renderer.method_1727(label), y + 9, 0xFFFFFF, true, matrices.method_23760().method_23761(), class_4597.method_22991(class_289.method_1348().method_1349()), false, 0, 15728880);
    }
}
