package com.zomato.android.zcommons.baseinterface

/**
 * Defines the navigation bar icon color style for activities.
 *
 * - [LIGHT]: Light-colored icons on a dark background (clears `SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR`).
 * - [DARK]: Dark-colored icons on a light background (sets `SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR`).
 */
enum class NavigationBarIconStyle {
    /**
     * Pairs with a dark background colour so the icons keep contrast.
     */
    LIGHT,
    /**
     * Pairs with a light background colour so the icons keep contrast.
     */
    DARK
}
