// Stand-in for Fabric API's FabricItemGroupBuilder.
package net.fabricmc.fabric.api.client.itemgroup;

import java.util.function.Supplier;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2960;

public final class FabricItemGroupBuilder {
    public static FabricItemGroupBuilder create(class_2960 id) { return new FabricItemGroupBuilder(); }

    public FabricItemGroupBuilder icon(Supplier<class_1799> icon) { return this; }

    /**
     * Ignores the id and icon, unlike Fabric API's builder, which builds a group bearing them.
     */
    public class_1761 build() { return new class_1761(); }
}
