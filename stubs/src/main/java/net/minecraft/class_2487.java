// Stand-in for Minecraft's NbtCompound (nbt.NbtCompound).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class class_2487 implements class_2520 {
    private final Map<String, class_2520> entries = new HashMap<>();

    public class_2520 method_10566(String key, class_2520 element) { return entries.put(key, element); }
    public class_2520 method_10580(String key) { return entries.get(key); }
    public boolean method_10545(String key) { return entries.containsKey(key); }
    public Set<String> method_10541() { return entries.keySet(); }

    private Object raw(String key) { return entries.get(key) instanceof Value v ? v.value() : null; }
    private Number number(String key) { return raw(key) instanceof Number n ? n : 0; }

    public void method_10569(String key, int value) { method_10566(key, new Value(value)); }
    public int method_10550(String key) { return number(key).intValue(); }
    public void method_10544(String key, long value) { method_10566(key, new Value(value)); }
    public long method_10537(String key) { return number(key).longValue(); }
    public void method_10549(String key, double value) { method_10566(key, new Value(value)); }
    public double method_10574(String key) { return number(key).doubleValue(); }
    public void method_10548(String key, float value) { method_10566(key, new Value(value)); }
    public float method_10583(String key) { return number(key).floatValue(); }
    public void method_10556(String key, boolean value) { method_10566(key, new Value(value)); }
    /**
     * The game stores a boolean as a byte and reads any nonzero number as true; here only a stored
     * boolean reads true.
     */
    public boolean method_10577(String key) { return Boolean.TRUE.equals(raw(key)); }
    public void method_10582(String key, String value) { method_10566(key, new Value(value)); }
    public String method_10558(String key) { return raw(key) instanceof String s ? s : ""; }
    /**
     * The game stores a UUID as an array of four ints; this stub stores its string form.
     */
    public void method_25927(String key, UUID value) { method_10582(key, value.toString()); }
    public UUID method_25926(String key) { return UUID.fromString(method_10558(key)); }

    public class_2487 method_10562(String key) { return entries.get(key) instanceof class_2487 c ? c : new class_2487(); }
    /**
     * The type is ignored here; the game gives an empty list when the stored list holds another
     * element type.
     */
    public class_2499 method_10554(String key, int type) { return entries.get(key) instanceof class_2499 l ? l : new class_2499(); }

    @Override
    public class_2487 method_10707() {
        class_2487 copy = new class_2487();
        entries.forEach((k, v) -> copy.entries.put(k, v.method_10707()));
        return copy;
    }

    @Override public boolean equals(Object o) { return o instanceof class_2487 c && c.entries.equals(entries); }
    @Override public int hashCode() { return entries.hashCode(); }
}
