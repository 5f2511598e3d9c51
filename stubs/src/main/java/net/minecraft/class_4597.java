// Stand-in for Minecraft's VertexConsumerProvider (client.render.VertexConsumerProvider).
package net.minecraft;

public interface class_4597 {
    static class_4598 method_22991(class_287 buffer) { return new class_4598(buffer); }

    class class_4598 implements class_4597 {
        private final class_287 buffer;

        class_4598(class_287 buffer) { this.buffer = buffer; }

        public void method_22993() { buffer.batchesDrawn++; }
    }
}
