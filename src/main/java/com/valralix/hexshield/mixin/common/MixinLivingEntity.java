/*
 * Hooks the start of onAttacking, damage and heal in class_1309 to apply rules for three contract
 * effects from PotionEffects. On attack, a class_1657 attacker with the vampire contract gains 2.0
 * through method_6033, and one with the cursed contract puts a random effect from effects on the
 * target. A class_1657 target with the cursed contract receives copies of some of the attacker's
 * effects. With the resistance contract, damage from protectedSources is cancelled, and most other
 * damage also triggers a second hit of field_5849. A class_1657 with the vampire contract has heal
 * cancelled.
 */
package com.valralix.hexshield.mixin.common;

import at.petrak.hexcasting.api.misc.HexDamageSources;

import com.valralix.hexshield.registry.PotionEffects;
import com.google.common.collect.ImmutableList;

import java.util.Collection;

import net.minecraft.class_1282;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_4081;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class MixinLivingEntity {
    /**
     * Shadowed abstract members resolve to the target class's own methods, so the injectors can
     * call them on this.
     */
    @Shadow public abstract Collection<class_1293> method_6026();

    @Shadow public abstract boolean method_6059(class_1291 effect);

    @Shadow public abstract boolean method_5643(class_1282 source, float amount);

    @Shadow protected abstract void method_5623(double x, boolean onGroundIn, class_2680 state, class_2338 pos);

    @Inject(method = "onAttacking", at = @At("HEAD"))
    public void injectOnAttacking(class_1297 target, CallbackInfo ci) {
        // An entity targeting itself gets none of the effects below.
        if (this.equals(target)) {
            return;
        }

        // The cast through Object is needed because the mixin class is not a subtype of class_1657
        // at compile time.
        if (((Object) this) instanceof class_1657 player && (Object) target instanceof class_1309 living) {
            // This only applies while method_6032 is above zero: 10.0 becomes 12.0, and 0.0 stays
            // unchanged.
            if (player.method_6032() > 0.0F && player.method_6059(PotionEffects.INSTANCE.getEffectVampireContract())) {
                player.method_6033(player.method_6032() + 2.0F);
            }
            if (player.method_6059(PotionEffects.INSTANCE.getEffectCursedContract())) {
                // The index is drawn by method_43048 bounded by effects.length (6), and the effect
                // lasts 200 with amplifier 3.
                living.method_37222(new class_1293(effects[player.field_6002.field_9229.method_43048(effects.length)], 200, 3), player);
            }
        }
        // This check is independent of the block above, so when both sides are class_1657 both
        // blocks can run.
        if (target instanceof class_1657 player) {
            if (player.method_6059(PotionEffects.INSTANCE.getEffectCursedContract())) {
                method_6026().forEach(effect -> {
                    if (effect.method_5579().method_18792() == class_4081.field_18272) {
                        // Each copy uses a fixed duration of 100 and amplifier 0, not the
                        // attacker's own values.
                        player.method_6092(new class_1293(effect.method_5579(), 100, 0));
                    }
                });
            }
        }
    }

    @Inject(method = "damage", at = @At("HEAD"), cancellable = true)
    public void injectDamage(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        if (!method_6059(PotionEffects.INSTANCE.getEffectResistanceContract())) {
            return;
        }

        // setReturnValue on this cancellable callback also cancels the original damage call, which
        // then returns false.
        if (protectedSources.contains(source)) {
            cir.setReturnValue(false);
        } else if (source != class_1282.field_5849 && !HexDamageSources.OVERCAST.field_5841.equals(source.field_5841)) {
            // other damage is additionally dealt as out-of-world damage
            method_5643(class_1282.field_5849, amount);
        }
    }

    @Inject(method = "heal", at = @At("HEAD"), cancellable = true)
    public void injectHeal(float amount, CallbackInfo ci) {
        // Cancelling at HEAD skips the entire heal body for these players, whatever the amount.
        if (((Object) this) instanceof class_1657 player && player.method_6059(PotionEffects.INSTANCE.getEffectVampireContract())) {
            ci.cancel();
        }
    }

    /**
     * injectOnAttacking bounds its random index by this array's length, so adding an entry widens
     * the choice without other changes.
     */
    @Unique
    private static final class_1291[] effects = {
            class_1294.field_5899, class_1294.field_5919, class_1294.field_5920, class_1294.field_5901,
            class_1294.field_5916, class_1294.field_38092
    };

    /**
     * Membership is tested before the extra-damage branch, so a source listed here is also exempt
     * from the added field_5849 hit.
     */
    @Unique
    private static final ImmutableList<class_1282> protectedSources = ImmutableList.of(
            class_1282.field_5859, class_1282.field_5863, class_1282.field_5867, class_1282.field_5854, class_1282.field_27856, class_1282.field_5861,
            class_1282.field_5858, class_1282.field_5855, class_1282.field_5843, class_1282.field_5852, class_1282.field_5868, class_1282.field_5850
    );
}
