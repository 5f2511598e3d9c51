// Stand-in for Minecraft's BufferBuilder (client.render.BufferBuilder): nothing is drawn here.
package net.minecraft;

public class class_287 {
}
