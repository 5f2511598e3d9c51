// Stand-in for Minecraft's StatusEffects (entity.effect.StatusEffects): the vanilla effects the mod names.
package net.minecraft;

public class class_1294 {
    public static final class_1291 field_5899 = new class_1291(class_4081.field_18272, 0x4E9331);
    /**
     * Made without the attack-speed modifier that the game's mining fatigue adds.
     */
    public static final class_1291 field_5901 = new class_1291(class_4081.field_18272, 0x4A4217);
    public static final class_1291 field_5906 = new class_1291(class_4081.field_18271, 0xFFEFD1);
    public static final class_1291 field_5912 = new class_1291(class_4081.field_18273, 0x94A061);
    public static final class_1291 field_5916 = new class_1291(class_4081.field_18272, 0x551D4A);
    public static final class_1291 field_5919 = new class_1291(class_4081.field_18272, 0x1F1F23);
    public static final class_1291 field_5920 = new class_1291(class_4081.field_18272, 0x352A27);
    public static final class_1291 field_38092 = new class_1291(class_4081.field_18272, 0x292721);
}
