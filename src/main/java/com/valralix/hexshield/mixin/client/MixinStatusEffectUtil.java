/*
 * Replaces the duration text of effects whose method_5579 result implements ICustomDisplayInfo
 * with that label; a null label falls back to the normal duration string.
 */
package com.valralix.hexshield.mixin.client;

import com.valralix.hexshield.item.ICustomDisplayInfo;

import net.minecraft.class_1292;
import net.minecraft.class_1293;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1292.class)
public class MixinStatusEffectUtil {
    @Inject(method = "durationToString", at = @At("HEAD"), cancellable = true)
    private static void durationToString(class_1293 effect, float multiplier, CallbackInfoReturnable<String> cir) {
        if (!(effect.method_5579() instanceof ICustomDisplayInfo)) {
            return;
        }

        String label = ((ICustomDisplayInfo) effect.method_5579()).getDisplayLabel(effect);
        if (label == null) {
            return;
        }

        // Setting the return value cancels the method, so multiplier plays no part for custom
        // labels.
        cir.setReturnValue(label);
    }
}
