// Stand-in for Minecraft's TooltipContext (client.item.TooltipContext).
package net.minecraft;

public interface class_1836 {
}
