/*
 * Soul-drop flag and action; asEntity casts the implementer to class_1297, so other implementers
 * throw ClassCastException.
 */
package com.valralix.hexshield.mixin.api;

import net.minecraft.class_1297;

public interface ISoulDropEntity {
    void setSoulDropped(boolean soulDropped);

    boolean getSoulDropped();

    void dropSoul();

    default class_1297 asEntity() {
        return (class_1297) this;
    }
}
