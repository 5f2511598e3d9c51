/*
 * Getter and setter pair for a projectile's life counter.
 */
package com.valralix.hexshield.mixin.api;

public interface IPersistentProjectile {
    int getLife();
    void setLife(int life);
}
