// Stand-in for Minecraft's EntityPredicates (predicate.entity.EntityPredicates).
package net.minecraft;

import java.util.function.Predicate;

public class class_1301 {
    public static final Predicate<class_1297> field_6152 = e -> e instanceof class_1263 && e.method_5805();
}
