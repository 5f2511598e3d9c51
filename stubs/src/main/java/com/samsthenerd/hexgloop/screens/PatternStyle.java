// Stand-in for HexGloop's PatternStyle: a text style that may carry a hex pattern.
package com.samsthenerd.hexgloop.screens;

import at.petrak.hexcasting.api.spell.math.HexPattern;

public interface PatternStyle {
    HexPattern getPattern();
}
