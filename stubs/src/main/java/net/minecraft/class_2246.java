// Stand-in for Minecraft's Blocks (block.Blocks): the vanilla blocks the mod and its world need.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = register("air", new class_2248(settings()));
    public static final class_2248 field_10499 = register("barrier", new class_2248(settings()));
    public static final class_2281 field_10034 = register("chest", new class_2281(settings()));

    /**
     * Shared by all three blocks; the game gives each its own material and hardness.
     */
    private static class_4970.class_2251 settings() { return class_4970.class_2251.method_9637(class_3614.field_15914); }

    private static <T extends class_2248> T register(String id, T block) {
        class_2378.method_10230(class_2378.field_11146, new class_2960(id), block);
        class_2378.method_10230(class_2378.field_11142, new class_2960(id), new class_1747(block, new class_1792.class_1793()));
        return block;
    }
}
