// Stand-in for Minecraft's World (world.World): keeps block states, block entities, entities and redstone power, and ticks them.
package net.minecraft;

import java.util.*;
import java.util.function.Predicate;

public class class_1937 implements class_1936 {
    public final boolean field_9236;
    public final class_5819 field_9229 = new class_5819();
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
    private final Set<class_2338> powered = new HashSet<>();
    private final List<class_1297> entities = new ArrayList<>();
    private long time;

    public class_1937(boolean isClient) { field_9236 = isClient; }

    @Override
    public class_2680 method_8320(class_2338 pos) { return states.getOrDefault(pos, class_2246.field_10124.method_9564()); }
    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        states.put(pos, state);
        // Unlike the game, an existing block entity is dropped and a new one made even when the
        // same block stays, no neighbours are updated, and an unchanged state still gives true.
        method_8544(pos);
        if (state.method_26204() instanceof class_2343 provider) method_8438(provider.method_10123(pos, state));
        return true;
    }

    public void method_8438(class_2586 blockEntity) {
        blockEntity.method_31662(this);
        blockEntities.put(blockEntity.method_11016(), blockEntity);
    }

    public void method_8544(class_2338 pos) { blockEntities.remove(pos); }

    /** There are no clients here to tell of the change. */
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
    }

    /**
     * Power here is only what setRedstonePower marked at pos itself; the game works it out from
     * the signals of the neighbouring blocks.
     */
    public boolean method_8479(class_2338 pos) { return powered.contains(pos); }

    /** A redstone signal at pos starts or stops, and the block there is told, as the game does. */
    public void setRedstonePower(class_2338 pos, boolean on) {
        if (on) powered.add(pos); else powered.remove(pos);
        class_2680 state = method_8320(pos);
        state.method_26204().method_9612(state, this, pos, state.method_26204(), pos, false);
    }

    public long method_8510() { return time; }

    public boolean method_8649(class_1297 entity) {
        entity.field_6002 = this;
        return entities.add(entity);
    }

    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        return entities.stream().filter(e -> e != except && e.method_5805()
            && box.method_1008(e.method_23317(), e.method_23318(), e.method_23321()) && predicate.test(e)).toList();
    }

    public List<class_1297> getEntities() { return entities; }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        time++;
        for (class_1297 entity : List.copyOf(entities)) if (entity.method_5805()) entity.method_5773();
        entities.removeIf(e -> !e.method_5805());
        for (class_2586 blockEntity : List.copyOf(blockEntities.values())) {
            class_2680 state = method_8320(blockEntity.method_11016());
            if (!(state.method_26204() instanceof class_2343 provider)) continue;
            class_5558 ticker = provider.method_31645(this, state, blockEntity.method_11017());
            if (ticker != null) ticker.tick(this, blockEntity.method_11016(), state, blockEntity);
        }
    }
}
