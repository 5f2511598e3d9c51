/*
 * Gives every player a set of active contract names and a count of flight ticks in a row. The set
 * is saved under "hexshield:contracts" as a compound of true flags and rebuilt from that
 * compound's keys on load. On the server, each player tick starts by handing the player to
 * PlayerDataSacrificialContract.applyContracts.
 */
package com.valralix.hexshield.mixin.common;

import com.valralix.hexshield.entity.data.PlayerDataSacrificialContract;
import com.valralix.hexshield.mixin.api.IPlayerEntity;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1657;
import net.minecraft.class_2487;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public abstract class MixinPlayerEntity implements IPlayerEntity {
    @Unique
    private static final int EVERWINGS_FLIGHT_LIMIT = 600;

    @Unique
    private final Set<String> activeContracts = new HashSet<>();

    @Unique
    private int everwingsFlightTicks = 0;

    @Override
    public Set<String> getActiveContracts() {
        // This is the live set, not a copy, so changes made by callers are saved with the player.
        return activeContracts;
    }

    @Override
    public boolean isContractActive(String name) {
        return activeContracts.contains(name);
    }

    @Override
    public void setContractActive(String name, boolean active) {
        if (active) {
            activeContracts.add(name);
        } else {
            activeContracts.remove(name);
        }
    }

    // Counts the ticks flown in a row; true while under the limit
    @Override
    public boolean tickEverwingsContractCounter(boolean isFlying) {
        // Any tick not flying resets the count. With a limit of 600, flying ticks 1 to 599 return
        // true, and the 600th and every later one return false until flying stops.
        everwingsFlightTicks = isFlying ? everwingsFlightTicks + 1 : 0;
        return everwingsFlightTicks < EVERWINGS_FLIGHT_LIMIT;
    }

    @Inject(method = "tick", at = @At("HEAD"))
    public void injectTick(CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;
        if (!player.field_6002.field_9236) {
            PlayerDataSacrificialContract.INSTANCE.applyContracts(player);
        }
    }

    @Inject(method = "writeCustomDataToNbt", at = @At("TAIL"))
    public void injectWriteNbt(class_2487 nbt, CallbackInfo ci) {
        class_2487 contracts = new class_2487();
        activeContracts.forEach(contract -> contracts.method_10556(contract, true));
        nbt.method_10566("hexshield:contracts", contracts);
    }

    @Inject(method = "readCustomDataFromNbt", at = @At("TAIL"))
    public void injectReadNbt(class_2487 nbt, CallbackInfo ci) {
        // The set is cleared first so names missing from the saved compound do not linger. A
        // missing key gives an empty compound and so no contracts.
        activeContracts.clear();
        activeContracts.addAll(nbt.method_10562("hexshield:contracts").method_10541());
    }
}
