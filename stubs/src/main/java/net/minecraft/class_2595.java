// Stand-in for Minecraft's ChestBlockEntity (block.entity.ChestBlockEntity): 27 slots.
package net.minecraft;

public class class_2595 extends class_2586 implements class_1263 {
    private final class_2371<class_1799> stacks = class_2371.method_10213(27, class_1799.field_8037);

    public class_2595(class_2338 pos, class_2680 state) { super(class_2591.field_11914, pos, state); }

    @Override public int method_5439() { return stacks.size(); }
    @Override public boolean method_5442() { return stacks.stream().allMatch(class_1799::method_7960); }
    @Override public class_1799 method_5438(int slot) { return stacks.get(slot); }
    @Override public class_1799 method_5434(int slot, int amount) { return class_1262.method_5430(stacks, slot, amount); }
    @Override public class_1799 method_5441(int slot) { return class_1262.method_5428(stacks, slot); }
    @Override public void method_5447(int slot, class_1799 stack) { stacks.set(slot, stack); }
    /**
     * Always true here; Minecraft's chest also requires the player to be near and the block entity
     * in place.
     */
    @Override public boolean method_5443(class_1657 player) { return true; }
    @Override public void method_5448() { stacks.replaceAll(s -> class_1799.field_8037); }
}
