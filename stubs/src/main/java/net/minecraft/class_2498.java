// Stand-in for Minecraft's BlockSoundGroup (sound.BlockSoundGroup).
package net.minecraft;

public record class_2498(String name) {
    public static final class_2498 field_22143 = new class_2498("basalt");
}
