// Stand-in for Minecraft's ItemStack (item.ItemStack): an item, a count and an NBT tag.
package net.minecraft;

import java.util.Objects;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799((class_1935) null, 0);
    private final class_1792 item;
    private int count;
    private class_2487 nbt;

    public class_1799(class_1935 item) { this(item, 1); }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public boolean method_7960() { return this == field_8037 || item == null || count <= 0; }
    public class_1792 method_7909() { return method_7960() ? null : item; }
    public boolean method_31574(class_1792 other) { return method_7909() == other; }
    public int method_7947() { return method_7960() ? 0 : count; }

    public void method_7939(int count) {
        if (this != field_8037) this.count = count;
    }

    public void method_7933(int amount) { method_7939(count + amount); }
    public void method_7934(int amount) { method_7939(count - amount); }
    public int method_7914() { return item == null ? 64 : item.method_7882(); }
    /**
     * The game also counts a stack whose tag sets Unbreakable as not damageable; this stub ignores
     * that tag.
     */
    public boolean method_7963() { return !method_7960() && item.method_7841() > 0; }
    /**
     * The game lets an undamaged damageable stack stack; here any damageable stack is unstackable.
     */
    public boolean method_7946() { return method_7914() > 1 && !method_7963(); }
    public class_2487 method_7969() { return nbt; }
    public void method_7980(class_2487 nbt) { this.nbt = nbt; }

    public class_2487 method_7948() {
        if (nbt == null) nbt = new class_2487();
        return nbt;
    }

    public class_1799 method_7972() {
        if (method_7960()) return field_8037;
        class_1799 copy = new class_1799(item, count);
        if (nbt != null) copy.nbt = nbt.method_10707();
        return copy;
    }

    public class_1799 method_7971(int amount) {
        class_1799 split = method_7972();
        split.method_7939(Math.min(amount, count));
        method_7934(split.count);
        return split;
    }

    public void method_7917(class_1937 world, class_1297 entity, int slot, boolean selected) {
        if (!method_7960()) item.method_7888(this, world, entity, slot, selected);
    }

    public boolean method_7938() { return nbt != null && nbt.method_10562("display").method_10545("Name"); }

    public class_2561 method_7964() {
        // The game reads the stored name as JSON text; this stub shows the raw string as it is.
        if (method_7938()) return class_2561.method_43470(nbt.method_10562("display").method_10558("Name"));
        return method_7960() ? class_2561.method_43470("Air") : item.method_7864(this);
    }

    public class_2561 method_7954() { return class_2561.method_43470("[").method_10852(method_7964()).method_27693("]"); }

    public static boolean method_31577(class_1799 a, class_1799 b) {
        return a.method_7909() == b.method_7909() && Objects.equals(a.nbt, b.nbt);
    }

    public class_2487 method_7953(class_2487 out) {
        out.method_10582("id", String.valueOf(class_2378.field_11142.method_10221(item)));
        out.method_10569("Count", count);
        if (nbt != null) out.method_10566("tag", nbt.method_10707());
        return out;
    }

    public static class_1799 method_7915(class_2487 in) {
        class_1792 item = class_2378.field_11142.method_10223(new class_2960(in.method_10558("id")));
        if (item == null) return field_8037;
        class_1799 stack = new class_1799(item, in.method_10550("Count"));
        if (in.method_10545("tag")) stack.nbt = in.method_10562("tag");
        return stack;
    }
}
