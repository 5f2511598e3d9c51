// Stand-in for Minecraft's BufferBuilder (client.render.BufferBuilder): counts the batches drawn from it.
package net.minecraft;

public class class_287 {
    public int batchesDrawn;
}
