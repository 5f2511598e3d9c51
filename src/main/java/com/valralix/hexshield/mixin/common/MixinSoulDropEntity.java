/*
 * Gives both mixed-in entity classes a flag so that dropSoul spawns a soul item at most once per
 * entity. The flag is written and read with the entity's custom NBT, so it survives reloads.
 */
package com.valralix.hexshield.mixin.common;

import com.valralix.hexshield.mixin.api.ISoulDropEntity;
import com.valralix.hexshield.registry.Items;

import net.minecraft.class_1510;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_7260;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin({class_7260.class, class_1510.class})
public abstract class MixinSoulDropEntity implements ISoulDropEntity {
    @Unique
    private boolean soulDropped;

    @Override
    public void setSoulDropped(boolean soulDropped) {
        this.soulDropped = soulDropped;
    }

    @Override
    public boolean getSoulDropped() {
        return soulDropped;
    }

    // The warden gives a warden soul, the dragon a dragon soul, once
    @Override
    public void dropSoul() {
        if (getSoulDropped()) {
            return;
        }
        // The instanceof test alone picks the item, so any target that is not a class_7260 gets
        // the dragon soul.
        asEntity().method_5775(new class_1799(asEntity() instanceof class_7260 ? Items.INSTANCE.getWardenSoul() : Items.INSTANCE.getDragonSoul()));
        setSoulDropped(true);
    }

    @Inject(method = "writeCustomDataToNbt", at = @At("TAIL"))
    public void injectWriteNbt(class_2487 nbt, CallbackInfo ci) {
        nbt.method_10556("hexshield:soul_dropped", soulDropped);
    }

    @Inject(method = "readCustomDataFromNbt", at = @At("TAIL"))
    public void injectReadNbt(class_2487 nbt, CallbackInfo ci) {
        // An entity saved without the key reads as false and can still drop its soul.
        soulDropped = nbt.method_10577("hexshield:soul_dropped");
    }
}
