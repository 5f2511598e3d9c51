// Stand-in for Minecraft's LivingEntity (entity.LivingEntity): health, status activeEffects and attributes.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    private final Map<class_1291, class_1293> activeEffects = new LinkedHashMap<>();
    private final class_5131 attributes = new class_5131();
    private float health = method_6063();

    public class_1309(class_1299<? extends class_1309> type, class_1937 world) { super(type, world); }

    /**
     * Fixed at 20 here; the game reads it from the max health attribute.
     */
    public float method_6063() { return 20f; }
    public float method_6032() { return health; }
    public void method_6033(float health) { this.health = Math.max(0, Math.min(method_6063(), health)); }
    public class_5131 method_6127() { return attributes; }
    @Override public boolean method_5805() { return super.method_5805() && health > 0; }

    public void method_6025(float amount) {
        if (health > 0) method_6033(health + amount);
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // Unlike the game, no armour, resistance or invulnerability ticks lessen the damage; the
        // whole amount comes off health.
        if (!method_5805()) return false;
        method_6033(health - amount);
        return true;
    }

    /** Falling is not simulated here; the method stays for MixinLivingEntity's @Shadow. */
    protected void method_5623(double heightDifference, boolean onGround, class_2680 state, class_2338 landedPosition) {
    }

    /** Nothing here reads whom the entity attacks; the method stays for MixinLivingEntity's injection. */
    public void method_6114(class_1297 target) {
    }

    public Collection<class_1293> method_6026() { return activeEffects.values(); }
    public boolean method_6059(class_1291 effect) { return activeEffects.containsKey(effect); }
    public boolean method_6092(class_1293 effect) { return method_37222(effect, null); }

    public boolean method_37222(class_1293 effect, class_1297 source) {
        class_1293 current = activeEffects.get(effect.method_5579());
        // An upgrade here leaves the attribute modifiers as they were, where the game removes and
        // reapplies them.
        if (current != null) return current.method_5590(effect);
        activeEffects.put(effect.method_5579(), effect);
        effect.method_5579().method_5555(this, attributes, effect.method_5578());
        return true;
    }

    public boolean method_6016(class_1291 type) {
        class_1293 removed = activeEffects.remove(type);
        if (removed != null) type.method_5562(this, attributes, removed.method_5578());
        return removed != null;
    }

    protected void method_6050() {
        for (class_1293 effect : new ArrayList<>(activeEffects.values())) {
            if (activeEffects.get(effect.method_5579()) == effect && !effect.method_5585(this)) method_6016(effect.method_5579());
        }
    }

    @Override
    public void method_5773() {
        super.method_5773();
        method_6050();
    }

    @Override protected void method_5652(class_2487 nbt) { nbt.method_10548("Health", health); }
    @Override protected void method_5749(class_2487 nbt) { health = nbt.method_10583("Health"); }
}
