// Stand-in for Minecraft's ChestBlock (block.ChestBlock): a single chest.
package net.minecraft;

public class class_2281 extends class_2237 {
    public class_2281(class_2251 settings) { super(settings); }

    @Override public class_2586 method_10123(class_2338 pos, class_2680 state) { return new class_2595(pos, state); }

    /**
     * Ignores ignoreBlocked; the game's gives null for a blocked chest and merges double chests.
     */
    public static class_1263 method_17458(class_2281 block, class_2680 state, class_1937 world, class_2338 pos, boolean ignoreBlocked) {
        return world.method_8321(pos) instanceof class_2595 chest ? chest : null;
    }
}
