// Stand-in for Minecraft's VertexConsumerProvider (client.render.VertexConsumerProvider).
package net.minecraft;

public interface class_4597 {
    /**
     * The buffer is ignored here; Minecraft's wraps it.
     */
    static class_4598 method_22991(class_287 buffer) { return new class_4598(); }

    class class_4598 implements class_4597 {
        /** Nothing is drawn here, so there is no batch to finish. */
        public void method_22993() {
        }
    }
}
