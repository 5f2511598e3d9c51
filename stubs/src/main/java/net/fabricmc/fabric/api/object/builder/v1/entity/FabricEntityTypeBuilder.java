// Stand-in for Fabric API's FabricEntityTypeBuilder.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;

public final class FabricEntityTypeBuilder<T extends class_1297> {
    /**
     * Group and factory are ignored here; Fabric's builder passes both to the type it builds.
     */
    public static <T extends class_1297> FabricEntityTypeBuilder<T> create(class_1311 group, class_1299.class_4049<T> factory) {
        return new FabricEntityTypeBuilder<>();
    }

    public class_1299<T> build() { return new class_1299<>(); }
}
