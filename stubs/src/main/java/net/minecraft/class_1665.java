// Stand-in for Minecraft's PersistentProjectileEntity (entity.projectile.PersistentProjectileEntity).
package net.minecraft;

public abstract class class_1665 extends class_1676 {
    private int field_7578;
    public class_1666 field_7572 = class_1666.field_7592;
    private boolean critical;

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

    /** Flies by its velocity and hits the first living entity, other than its owner, within half a block of where it arrives. */
    @Override
    public void method_5773() {
        super.method_5773();
        if (++field_7578 >= 1200) {
            method_5768();
            return;
        }
        class_243 next = method_19538().method_1019(method_18798());
        class_238 reach = new class_238(next.field_1352 - 0.5, next.field_1351 - 0.5, next.field_1350 - 0.5, next.field_1352 + 0.5, next.field_1351 + 0.5, next.field_1350 + 0.5);
        var targets = field_6002.method_8333(this, reach, e -> e instanceof class_1309 && e != method_24921());
        if (targets.isEmpty()) method_33574(next); else method_7454(new class_3966(targets.get(0)));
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
