// Stand-in for Minecraft's Items (item.Items): the vanilla items the mod names.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8407 = register("paper");
    public static final class_1792 field_8530 = register("redstone_torch");

    private static class_1792 register(String id) {
        return class_2378.method_10230(class_2378.field_11142, new class_2960(id), new class_1792(new class_1792.class_1793()));
    }
}
