// Stand-in for Minecraft's NumberRange (predicate.NumberRange): its IntRange.
package net.minecraft;

public class class_2096 {
    public static class class_2100 {
        private final Integer min;
        private final Integer max;

        private class_2100(Integer min, Integer max) {
            this.min = min;
            this.max = max;
        }

        public static class_2100 method_9053(int min) { return new class_2100(min, null); }
        public boolean method_9054(int value) { return (min == null || value >= min) && (max == null || value <= max); }
    }
}
