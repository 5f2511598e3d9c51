// Stand-in for Minecraft's DamageSource (entity.damage.DamageSource).
package net.minecraft;

/**
 * These sources carry only a name; the game also marks some, such as lava and fire, as fire
 * damage, which this stub omits.
 */
public class class_1282 {
    public static final class_1282 field_5859 = new class_1282("drown");
    public static final class_1282 field_5863 = new class_1282("lava");
    public static final class_1282 field_5867 = new class_1282("inFire");
    public static final class_1282 field_5854 = new class_1282("onFire");
    public static final class_1282 field_27856 = new class_1282("freeze");
    public static final class_1282 field_5861 = new class_1282("lightningBolt");
    public static final class_1282 field_5858 = new class_1282("hotFloor");
    public static final class_1282 field_5855 = new class_1282("inWall");
    public static final class_1282 field_5843 = new class_1282("flyIntoWall");
    public static final class_1282 field_5852 = new class_1282("starve");
    public static final class_1282 field_5868 = new class_1282("fall");
    public static final class_1282 field_5850 = new class_1282("wither");
    public static final class_1282 field_5869 = new class_1282("generic");
    public static final class_1282 field_5849 = new class_1282("outOfWorld");
    public final String field_5841;

    public class_1282(String name) { field_5841 = name; }
}
