// Stand-in for Minecraft's PlayerAbilities (entity.player.PlayerAbilities).
package net.minecraft;

public class class_1656 {
    public boolean field_7479;
    public boolean field_7478;
    public boolean field_7477;
}
