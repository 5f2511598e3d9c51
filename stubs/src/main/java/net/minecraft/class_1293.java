// Stand-in for Minecraft's StatusEffectInstance (entity.effect.StatusEffectInstance).
package net.minecraft;

public class class_1293 {
    private final class_1291 type;
    private int duration;
    private int amplifier;

    public class_1293(class_1291 type, int duration) { this(type, duration, 0); }
    public class_1293(class_1291 type, int duration, int amplifier) { this(type, duration, amplifier, false, true, true); }

    public class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public class_1291 method_5579() { return type; }
    public int method_5584() { return duration; }
    public int method_5578() { return amplifier; }

    /** Takes the stronger amplifier, or the longer duration at the same amplifier. */
    public boolean method_5590(class_1293 other) {
        if (other.amplifier < amplifier || other.amplifier == amplifier && other.duration <= duration) return false;
        amplifier = other.amplifier;
        duration = other.duration;
        return true;
    }

    /** Plays one tick of the effect on the entity; false once it has run out. */
    public boolean method_5585(class_1309 entity) {
        if (duration <= 0) return false;
        if (type.method_5552(duration, amplifier)) type.method_5572(entity, amplifier);
        return --duration > 0;
    }
}
