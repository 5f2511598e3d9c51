// Stand-in for Minecraft's StatusEffectUtil (entity.effect.StatusEffectUtil).
package net.minecraft;

public class class_1292 {
    public static String method_5577(class_1293 effect, float multiplier) {
        // Unlike Minecraft, this stub has no "**:**" result for permanent effects.
        int seconds = (int) Math.floor(effect.method_5584() * multiplier) / 20;
        return String.format("%d:%02d", seconds / 60, seconds % 60);
    }
}
