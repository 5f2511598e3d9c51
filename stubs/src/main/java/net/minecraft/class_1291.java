// Stand-in for Minecraft's StatusEffect (entity.effect.StatusEffect).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class class_1291 {
    private final class_4081 category;
    private final Map<class_1320, class_1322> modifiers = new LinkedHashMap<>();

    protected class_1291(class_4081 category, int color) {
        this.category = category;
    }

    public class_4081 method_18792() { return category; }

    /** A plain effect has no per-tick work, as the vanilla ones without it. */
    public boolean method_5552(int duration, int amplifier) { return false; }

    /** A plain effect does nothing per tick; the vanilla poison, regeneration and the like are not played here. */
    public void method_5572(class_1309 entity, int amplifier) {
    }

    public class_1291 method_5566(class_1320 attribute, String uuid, double amount, class_1322.class_1323 operation) {
        modifiers.put(attribute, new class_1322(UUID.fromString(uuid), uuid, amount, operation));
        return this;
    }

    public void method_5555(class_1309 entity, class_5131 attributes, int amplifier) {
        modifiers.forEach(attributes::addModifier);
    }

    public void method_5562(class_1309 entity, class_5131 attributes, int amplifier) {
        modifiers.forEach((attribute, modifier) -> attributes.removeModifier(attribute, modifier.id()));
    }
}
