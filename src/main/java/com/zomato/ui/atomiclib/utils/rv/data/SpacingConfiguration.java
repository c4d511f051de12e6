package com.zomato.ui.atomiclib.utils.rv.data;

/**
 * Spacing around one list item, in pixels, one value for each side. {@link Integer#MIN_VALUE}
 * stands for "not given", so the item decoration keeps its own default for that side.
 * Kotlin code reads the values as properties (topSpacing, ...) and implements the getters.
 */
public interface SpacingConfiguration {

    int getTopSpacing();

    int getBottomSpacing();

    int getLeftSpacing();

    int getRightSpacing();
}
