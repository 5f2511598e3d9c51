// Stand-in for Minecraft's MinecraftClient (client.MinecraftClient): its player, run directory and HUD.
package net.minecraft;

import java.io.File;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_746 field_1724;
    public File field_1697 = new File(".");
    public final class_329 field_1705 = new class_329();

    public static class_310 method_1551() { return INSTANCE; }
}
