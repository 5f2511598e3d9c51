// Stand-in for Minecraft's Entity (entity.Entity).
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 {
    private final UUID uuid = UUID.randomUUID();
    public class_1937 field_6002;
    private class_243 pos = class_243.field_1353;
    private class_243 velocity = class_243.field_1353;
    private boolean removed;
    private boolean sneaking;
    private int fireTicks;

    protected class_1297(class_1299<?> type, class_1937 world) {
        this.field_6002 = world;
    }

    public UUID method_5667() { return uuid; }
    public class_1937 method_5770() { return field_6002; }
    public boolean method_5805() { return !removed; }
    public void method_5768() { removed = true; }
    public boolean method_5809() { return fireTicks > 0; }
    /**
     * Unlike the game, no fire protection shortens a living entity's burn time here.
     */
    public void method_5639(int seconds) { fireTicks = Math.max(fireTicks, seconds * 20); }
    public void method_5646() { fireTicks = 0; }
    public boolean method_7325() { return false; }
    public boolean method_5715() { return sneaking; }
    public void method_5660(boolean sneaking) { this.sneaking = sneaking; }

    /** A plain entity takes no damage, as in the game. */
    public boolean method_5643(class_1282 source, float amount) { return false; }

    public class_243 method_19538() { return pos; }
    public void method_33574(class_243 pos) { this.pos = pos; }
    public void method_5814(double x, double y, double z) { pos = new class_243(x, y, z); }
    public double method_23317() { return pos.field_1352; }
    public double method_23318() { return pos.field_1351; }
    public double method_23321() { return pos.field_1350; }
    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 velocity) { this.velocity = velocity; }

    /**
     * Only counts burn time down; the game's tick also deals fire damage every second.
     */
    public void method_5773() {
        if (fireTicks > 0) fireTicks--;
    }

    /**
     * The game drops nothing for an empty stack or on a client; this stub always spawns the item.
     */
    public class_1542 method_5775(class_1799 stack) {
        class_1542 item = new class_1542(field_6002, method_23317(), method_23318(), method_23321(), stack);
        field_6002.method_8649(item);
        return item;
    }

    public class_2487 method_5647(class_2487 nbt) {
        nbt.method_10549("X", method_23317());
        nbt.method_10549("Y", method_23318());
        nbt.method_10549("Z", method_23321());
        nbt.method_10569("Fire", fireTicks);
        method_5652(nbt);
        return nbt;
    }

    public void method_5651(class_2487 nbt) {
        method_5814(nbt.method_10574("X"), nbt.method_10574("Y"), nbt.method_10574("Z"));
        fireTicks = nbt.method_10550("Fire");
        method_5749(nbt);
    }

    protected abstract void method_5652(class_2487 nbt);
    protected abstract void method_5749(class_2487 nbt);
}
