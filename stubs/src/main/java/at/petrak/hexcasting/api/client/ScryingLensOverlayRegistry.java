// Stand-in for Hex Casting's ScryingLensOverlayRegistry: the lines a scrying lens shows for the block looked at.
package at.petrak.hexcasting.api.client;

import com.mojang.datafixers.util.Pair;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_2680;

public final class ScryingLensOverlayRegistry {
    private static final List<Pair<OverlayPredicate, OverlayBuilder>> DISPLAYERS = new ArrayList<>();

    public static void addPredicateDisplayer(OverlayPredicate predicate, OverlayBuilder displayer) {
        DISPLAYERS.add(new Pair<>(predicate, displayer));
    }

    public static int displayerCount() { return DISPLAYERS.size(); }

    public static List<Pair<class_1799, class_2561>> getLines(class_2680 state, class_2338 pos, class_1657 observer, class_1937 world, class_2350 hitFace) {
        List<Pair<class_1799, class_2561>> lines = new ArrayList<>();
        for (var displayer : DISPLAYERS) {
            if (displayer.getFirst().test(state, pos, observer, world, hitFace)) displayer.getSecond().addLines(lines, state, pos, observer, world, hitFace);
        }
        return lines;
    }

    public interface OverlayPredicate {
        boolean test(class_2680 state, class_2338 pos, class_1657 observer, class_1937 world, class_2350 hitFace);
    }

    public interface OverlayBuilder {
        void addLines(List<Pair<class_1799, class_2561>> lines, class_2680 state, class_2338 pos, class_1657 observer, class_1937 world, class_2350 hitFace);
    }
}
