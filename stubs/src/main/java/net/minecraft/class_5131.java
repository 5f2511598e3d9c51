// Stand-in for Minecraft's AttributeContainer (entity.attribute.AttributeContainer): modifiers over each attribute's default.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class class_5131 {
    private final Map<class_1320, Map<UUID, class_1322>> modifiers = new HashMap<>();

    public void addModifier(class_1320 attribute, class_1322 modifier) {
        modifiers.computeIfAbsent(attribute, a -> new LinkedHashMap<>()).put(modifier.id(), modifier);
    }

    public void removeModifier(class_1320 attribute, UUID id) {
        modifiers.getOrDefault(attribute, new HashMap<>()).remove(id);
    }

    public double method_26852(class_1320 attribute) {
        var all = modifiers.getOrDefault(attribute, Map.of()).values();
        double base = attribute.fallback();
        for (class_1322 m : all) if (m.operation() == class_1322.class_1323.field_6328) base += m.value();
        double value = base;
        for (class_1322 m : all) if (m.operation() == class_1322.class_1323.field_6330) value += base * m.value();
        for (class_1322 m : all) if (m.operation() == class_1322.class_1323.field_6331) value *= 1 + m.value();
        // This stub returns the computed value unclamped, unlike the game, which clamps it to the
        // attribute's range.
        return value;
    }
}
