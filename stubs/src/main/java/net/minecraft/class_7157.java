// Stand-in for Minecraft's CommandRegistryAccess (command.CommandRegistryAccess).
package net.minecraft;

public class class_7157 {
}
