/*
 * Two button appearances, filled or outlined, as enum constants.
 */
package com.zomato.android.zcommons.legacyViews;

enum ZUKToggleButton$ButtonStyle {
    FILL,
    OUTLINE
}
