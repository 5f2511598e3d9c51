// Stand-in for Minecraft's Matrix4f (util.math.Matrix4f): nothing is drawn here, so it holds nothing.
package net.minecraft;

public class class_1159 {
}
