// Stand-in for Minecraft's PlayerInventory (entity.player.PlayerInventory): main, armour and off hand.
package net.minecraft;

import java.util.List;

public class class_1661 {
    public final class_2371<class_1799> field_7547 = class_2371.method_10213(36, class_1799.field_8037);
    public final class_2371<class_1799> field_7548 = class_2371.method_10213(4, class_1799.field_8037);
    public final class_2371<class_1799> field_7544 = class_2371.method_10213(1, class_1799.field_8037);
    public int field_7545;
    private final class_1657 player;

    public class_1661(class_1657 player) { this.player = player; }

    public class_1799 method_7391() { return field_7547.get(field_7545); }

    /** Merges the stack into matching stacks, then into empty slots of the main inventory; true when all of it fit. */
    public boolean method_7394(class_1799 stack) {
        // An empty stack gives true here, where the game returns false; the game also tops up the
        // off hand, which this stub skips.
        for (int pass = 0; pass < 2 && !stack.method_7960(); pass++) {
            for (int slot = 0; slot < field_7547.size() && !stack.method_7960(); slot++) {
                class_1799 here = field_7547.get(slot);
                if (pass == 1 && here.method_7960()) {
                    field_7547.set(slot, stack.method_7971(stack.method_7947()));
                } else if (pass == 0 && !here.method_7960() && class_1799.method_31577(here, stack)) {
                    int moved = Math.min(stack.method_7947(), here.method_7914() - here.method_7947());
                    here.method_7933(moved);
                    stack.method_7934(moved);
                }
            }
        }
        return stack.method_7960();
    }

    public void method_7381() {
        for (List<class_1799> part : List.of(field_7547, field_7548, field_7544)) {
            for (int slot = 0; slot < part.size(); slot++) {
                part.get(slot).method_7917(player.field_6002, player, slot, part == field_7547 && slot == field_7545);
            }
        }
    }
}
