/*
 * Swaps the overlay text of GUI items for a label from items implementing ICustomDisplayInfo. The
 * hook runs at the start of renderGuiItemOverlay and takes over only when no count label was
 * passed and the item returns a non-null label; otherwise the normal overlay draws.
 */
package com.valralix.hexshield.mixin.client;

import com.valralix.hexshield.item.ICustomDisplayInfo;

import net.minecraft.class_1799;
import net.minecraft.class_289;
import net.minecraft.class_327;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_918;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_918.class)
public class MixinItemRenderer {
    @Shadow public float field_4730;

    @Inject(method = "renderGuiItemOverlay(Lnet/minecraft/client/font/TextRenderer;Lnet/minecraft/item/ItemStack;IILjava/lang/String;)V",
            at = @At("HEAD"), cancellable = true)
    public void injectRenderGuiItemOverlay(class_327 renderer, class_1799 stack, int x, int y, String countLabel, CallbackInfo ci) {
        // A count label passed by the caller always wins over the custom label.
        if (countLabel != null) {
            return;
        }

        if (!(stack.method_7909() instanceof ICustomDisplayInfo)) {
            return;
        }

        String label = ((ICustomDisplayInfo) stack.method_7909()).getDisplayLabel(stack);
        if (label == null) {
            return;
        }

        // Cancelling skips the normal overlay entirely, so only the label is drawn.
        ci.cancel();

        class_4587 matrixStack = new class_4587();
        // Lifts the text to field_4730 plus 200 in depth so it draws above the item.
        matrixStack.method_22904(0.0, 0.0, this.field_4730 + 200.0f);
        class_4597.class_4598 immediate = class_4597.method_22991(class_289.method_1348().method_1349());

        // Right-aligns the label: a 12-wide label at x = 0 starts at 0 + 19 - 2 - 12 = 5.
        renderer.method_27521(label, (x + 19 - 2 - renderer.method_1727(label)) , y + 6 + 3,
                16777215, true, matrixStack.method_23760().method_23761(), immediate, false, 0, 15728880);
        // Flushes the buffer so the queued text draws now.
        immediate.method_22993();
    }
}
