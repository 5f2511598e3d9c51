// Stand-in for Minecraft's EnderDragonEntity (entity.boss.dragon.EnderDragonEntity).
package net.minecraft;

public class class_1510 extends class_1309 {
    public class_1510(class_1299<? extends class_1510> type, class_1937 world) { super(type, world); }

    // Declared here so that mixins can add to what it saves and reads
    @Override protected void method_5652(class_2487 nbt) { super.method_5652(nbt); }
    @Override protected void method_5749(class_2487 nbt) { super.method_5749(nbt); }
}
