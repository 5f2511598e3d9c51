// Stand-in for Minecraft's PlayerEntity (entity.player.PlayerEntity).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661(this);
    private final class_1656 abilities = new class_1656();
    public final List<class_2561> messages = new ArrayList<>();

    public class_1657(class_1937 world) { super(null, world); }

    public class_1661 method_31548() { return inventory; }
    public class_1656 method_31549() { return abilities; }
    public boolean method_7337() { return abilities.field_7477; }

    /** Nothing here reads statistics. */
    public void method_7339(class_2960 stat, int amount) {
    }

    /** There is no client here to send the abilities to. */
    public void method_7355() {
    }

    public void method_43496(class_2561 message) { messages.add(message); }

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? inventory.method_7391() : inventory.field_7544.get(0);
    }

    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) { return method_5775(stack); }

    @Override
    public void method_5773() {
        super.method_5773();
        inventory.method_7381();
    }

    // Declared here so that mixins can add to what a player saves and reads
    @Override protected void method_5652(class_2487 nbt) { super.method_5652(nbt); }
    @Override protected void method_5749(class_2487 nbt) { super.method_5749(nbt); }
}
