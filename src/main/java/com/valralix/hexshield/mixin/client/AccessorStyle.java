/*
 * Mixes IStyleAccessor into class_2583 so that other code can replace its shadowed final field
 * field_11855 through setColor.
 */
package com.valralix.hexshield.mixin.client;

import com.valralix.hexshield.mixin.api.IStyleAccessor;

import net.minecraft.class_2583;
import net.minecraft.class_5251;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_2583.class)
public class AccessorStyle implements IStyleAccessor {
    @Final
    @Mutable
    @Shadow
    class_5251 field_11855;

    @Override
    public void setColor(class_5251 color) {
        this.field_11855 = color;
    }
}
