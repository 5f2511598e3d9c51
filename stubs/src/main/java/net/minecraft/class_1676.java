// Stand-in for Minecraft's ProjectileEntity (entity.projectile.ProjectileEntity).
package net.minecraft;

public abstract class class_1676 extends class_1297 {
    private class_1297 owner;

    protected class_1676(class_1299<? extends class_1676> type, class_1937 world) { super(type, world); }

    public class_1297 method_24921() { return owner; }
    public void method_7432(class_1297 owner) { this.owner = owner; }

    /** A plain projectile does nothing to what it hits, as in the game. */
    protected void method_7454(class_3966 hit) {
    }
}
