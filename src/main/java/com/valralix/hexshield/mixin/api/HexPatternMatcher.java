/*
 * Decides whether a text style carries a hex pattern: either the PatternStyle cast already holds
 * one, or the event returned by method_10970 has the action field_21462 and a value matching the
 * regex.
 */
package com.valralix.hexshield.mixin.api;

import com.samsthenerd.hexgloop.screens.PatternStyle;

import java.util.regex.Pattern;

import net.minecraft.class_2558;
import net.minecraft.class_2583;

public class HexPatternMatcher {
    private static final Pattern hexPattern = Pattern.compile("(<.+,.+>)");

    public static boolean isHexPattern(class_2583 style) {
        class_2558 evt;
        if (((PatternStyle) style).getPattern() != null) {
            return true;
        } else if ((evt = style.method_10970()) != null && evt.method_10845() == class_2558.class_2559.field_21462) {
            // matches() needs the whole value to fit, so "<a,b>" passes but "x <a,b>" fails.
            return (hexPattern.matcher(evt.method_10844()).matches());
        }
        return false;
    }
}
