// Stand-in for Minecraft's Matrix4f (util.math.Matrix4f): here only a translation.
package net.minecraft;

public class class_1159 {
    public double x, y, z;
}
