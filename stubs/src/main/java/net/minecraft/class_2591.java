// Stand-in for Minecraft's BlockEntityType (block.entity.BlockEntityType).
package net.minecraft;

public class class_2591<T extends class_2586> {
    public static final class_2591<class_2595> field_11914 = new class_2591<>();
}
