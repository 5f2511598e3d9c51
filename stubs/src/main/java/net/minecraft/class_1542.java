// Stand-in for Minecraft's ItemEntity (entity.ItemEntity).
package net.minecraft;

public class class_1542 extends class_1297 {
    private class_1799 stack;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(null, world);
        method_5814(x, y, z);
        this.stack = stack;
    }

    public class_1799 method_6983() { return stack; }
    @Override public boolean method_5805() { return super.method_5805() && !stack.method_7960(); }
    /**
     * Saves only Item; the game also saves age, health and pickup delay.
     */
    @Override protected void method_5652(class_2487 nbt) { nbt.method_10566("Item", stack.method_7953(new class_2487())); }
    @Override protected void method_5749(class_2487 nbt) { stack = class_1799.method_7915(nbt.method_10562("Item")); }
}
