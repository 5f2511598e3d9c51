// Stand-in for Minecraft's NbtElement (nbt.NbtElement); Value holds the primitive tags (numbers, strings, booleans).
package net.minecraft;

public interface class_2520 {
    class_2520 method_10707();

    record Value(Object value) implements class_2520 {
        @Override public class_2520 method_10707() { return this; }
    }
}
