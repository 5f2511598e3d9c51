// Stand-in for Minecraft's DyeColor (util.DyeColor).
package net.minecraft;

public enum class_1767 { field_7966, field_7945 }
