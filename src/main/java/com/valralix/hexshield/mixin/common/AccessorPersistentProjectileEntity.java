/*
 * Mixin accessor that backs IPersistentProjectile's getter and setter with the target's life
 * field, so other code can read or reset it by casting to the interface.
 */
package com.valralix.hexshield.mixin.common;

import com.valralix.hexshield.mixin.api.IPersistentProjectile;

import net.minecraft.class_1665;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1665.class)
public abstract class AccessorPersistentProjectileEntity implements IPersistentProjectile {
    @Override
    @Accessor("life")
    public abstract int getLife();

    @Override
    @Accessor("life")
    public abstract void setLife(int life);
}
