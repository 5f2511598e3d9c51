/*
 * Lets callers replace a style's color through a single setter.
 */
package com.valralix.hexshield.mixin.api;

import net.minecraft.class_5251;

public interface IStyleAccessor {
    void setColor(class_5251 color);
}
