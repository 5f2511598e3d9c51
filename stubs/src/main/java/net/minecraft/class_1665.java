// Stand-in for Minecraft's PersistentProjectileEntity (entity.projectile.PersistentProjectileEntity).
package net.minecraft;

import java.util.Comparator;

public abstract class class_1665 extends class_1676 {
    private int field_7578;
    public class_1666 field_7572 = class_1666.field_7592;
    private boolean critical;
    /** How high a living entity's body stands above its feet here: a player's height, where the game sizes each kind of entity. */
    private static final double BODY_HEIGHT = 1.8;

    protected class_1665(class_1299<? extends class_1665> type, class_1937 world) { super(type, world); }

    protected class_1665(class_1299<? extends class_1665> type, double x, double y, double z, class_1937 world) {
        this(type, world);
        method_5814(x, y, z);
    }

    protected class_1665(class_1299<? extends class_1665> type, class_1309 owner, class_1937 world) {
        this(type, owner.method_23317(), owner.method_23318() + 1.5, owner.method_23321(), world);
        method_7432(owner);
    }

    public void method_7439(boolean critical) { this.critical = critical; }
    public boolean method_7443() { return critical; }
    protected abstract class_1799 method_7445();

    /** Nothing more happens to a target a plain arrow hits, as in the game. */
    protected void method_7450(class_1309 target) {
    }

    @Override
    protected void method_7454(class_3966 hit) {
        super.method_7454(hit);
        class_1297 target = hit.method_17782();
        float damage = (float) Math.ceil(method_18798().method_1033() * 2) + (critical ? 1 : 0);
        if (target.method_5643(new class_1282("arrow"), damage) && target instanceof class_1309 living) method_7450(living);
        method_5768();
    }

    /** Flies by its velocity and hits, of the living entities other than its owner whose body comes within half a block of its path this tick, the one nearest its start. */
    @Override
    public void method_5773() {
        super.method_5773();
        if (++field_7578 >= 1200) {
            method_5768();
            return;
        }
        class_243 from = method_19538(), step = method_18798(), next = from.method_1019(step);
        class_238 reach = new class_238(Math.min(from.field_1352, next.field_1352) - 0.5, Math.min(from.field_1351, next.field_1351) - 0.5 - BODY_HEIGHT, Math.min(from.field_1350, next.field_1350) - 0.5,
            Math.max(from.field_1352, next.field_1352) + 0.5, Math.max(from.field_1351, next.field_1351) + 0.5, Math.max(from.field_1350, next.field_1350) + 0.5);
        var target = field_6002.method_8333(this, reach, e -> e instanceof class_1309 && e != method_24921() && offPath(from, step, e.method_19538()) <= 0.25)
            .stream().min(Comparator.comparingDouble(e -> from.method_1025(e.method_19538())));
        if (target.isEmpty()) method_33574(next); else method_7454(new class_3966(target.get()));
    }

    /** The least squared distance from the path start + t * step, t from 0 to 1, to a body standing on feet; it is convex in t, so a ternary search finds it. */
    private static double offPath(class_243 start, class_243 step, class_243 feet) {
        double low = 0, high = 1;
        for (int i = 0; i < 60; i++) {
            double a = (2 * low + high) / 3, b = (low + 2 * high) / 3;
            if (offBody(start, step, feet, a) > offBody(start, step, feet, b)) low = a; else high = b;
        }
        return offBody(start, step, feet, low);
    }

    private static double offBody(class_243 start, class_243 step, class_243 feet, double t) {
        double dx = start.field_1352 + t * step.field_1352 - feet.field_1352, dz = start.field_1350 + t * step.field_1350 - feet.field_1350;
        double y = start.field_1351 + t * step.field_1351, dy = Math.max(0, Math.max(feet.field_1351 - y, y - feet.field_1351 - BODY_HEIGHT));
        return dx * dx + dy * dy + dz * dz;
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        nbt.method_10569("life", field_7578);
        nbt.method_10556("crit", critical);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        field_7578 = nbt.method_10550("life");
        critical = nbt.method_10577("crit");
    }

    public enum class_1666 { field_7592, field_7593, field_7594 }
}
