/*
 * Tracks named contracts per player; the toggle flips a name through the get and set pair, and a
 * counter ticks with the flying state.
 */
package com.valralix.hexshield.mixin.api;

import java.util.Set;

public interface IPlayerEntity {
    Set<String> getActiveContracts();

    boolean isContractActive(String name);

    void setContractActive(String name, boolean active);

    default void toggleContractActive(String name) {
        setContractActive(name, !isContractActive(name));
    }

    boolean tickEverwingsContractCounter(boolean isFlying);
}
