// Stand-in for Minecraft's ServerPlayerEntity (server.network.ServerPlayerEntity).
package net.minecraft;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;

public class class_3222 extends class_1657 {
    public class_3222(class_3218 world) { super(world); }

    /** Makes the player that replaces this one on respawn, telling Fabric's COPY_FROM listeners as the game does. */
    public class_3222 respawn(boolean alive) {
        class_3222 fresh = new class_3222((class_3218) field_6002);
        ServerPlayerEvents.COPY_FROM.invoker().copyFromPlayer(this, fresh, alive);
        return fresh;
    }
}
