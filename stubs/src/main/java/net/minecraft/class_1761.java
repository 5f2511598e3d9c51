// Stand-in for Minecraft's ItemGroup (item.ItemGroup).
package net.minecraft;

public class class_1761 {
}
