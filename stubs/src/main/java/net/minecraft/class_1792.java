// Stand-in for Minecraft's Item (item.Item) and its Settings.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1792 implements class_1935 {
    static final Map<class_2248, class_1792> BLOCK_ITEMS = new HashMap<>();
    private final int maxCount;
    private final class_1761 group;

    public class_1792(class_1793 settings) {
        maxCount = settings.maxCount;
        group = settings.group;
    }

    @Override public class_1792 method_8389() { return this; }
    public int method_7882() { return maxCount; }
    /** No item here is given a durability, so none takes damage. */
    public int method_7841() { return 0; }
    public class_1814 method_7862(class_1799 stack) { return class_1814.field_8906; }
    public boolean method_7886(class_1799 stack) { return stack.method_7969() != null && stack.method_7969().method_10545("Enchantments"); }
    public boolean method_31567(class_1799 stack) { return stack.method_7963() && stack.method_7969() != null && stack.method_7969().method_10550("Damage") > 0; }
    public boolean method_7877(class_1761 group) { return group == this.group; }

    public void method_7850(class_1761 group, class_2371<class_1799> stacks) {
        if (method_7877(group)) stacks.add(new class_1799(this));
    }

    /** Does nothing for a plain item, as in the game; items that react to being carried override it. */
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
    }

    /** Adds no lines for a plain item, as in the game. */
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
    }

    public String method_7876() {
        class_2960 id = class_2378.field_11142.method_10221(this);
        return "item." + id.method_12836() + "." + id.method_12832();
    }

    public class_2561 method_7864(class_1799 stack) { return class_2561.method_43471(method_7876()); }

    public static class class_1793 {
        private int maxCount = 64;
        private class_1761 group;

        public class_1793 method_7889(int count) {
            maxCount = count;
            return this;
        }

        public class_1793 method_7892(class_1761 group) {
            this.group = group;
            return this;
        }
    }
}
