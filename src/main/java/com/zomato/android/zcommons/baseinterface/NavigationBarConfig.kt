package com.zomato.android.zcommons.baseinterface

import androidx.annotation.ColorRes
import com.zomato.ui.atomiclib.R

/**
 * Encapsulates the configuration needed to style an activity's system navigation bar.
 *
 * The configuration comprises a background color resource and a corresponding
 * [NavigationBarIconStyle] that determines whether system icons/buttons should be
 * rendered in a light or dark variant for optimal contrast against the background.
 *
 * @property colorRes The color resource to apply as the navigation bar background color.
 * @property navigationBarIcon The navigation bar icon style that should be applied based on
 * the selected background color.
 */
class NavigationBarConfig(
    @ColorRes val colorRes: Int,
    val navigationBarIcon: NavigationBarIconStyle
) {
    /**
     * Shared preset instances. Each pairs a background colour with the icon style that contrasts
     * with it, and a new preset should keep that pairing.
     */
    companion object {
        /**
         * Default navigation bar configuration — white background with dark icons.
         */
        val DEFAULT = NavigationBarConfig(
            colorRes = R.color.sushi_white,
            navigationBarIcon = NavigationBarIconStyle.DARK
        )

        /**
         * Night navigation bar configuration — sushi_night_100 background with light icons.
         */
        val NIGHT = NavigationBarConfig(
            colorRes = R.color.sushi_night_100,
            navigationBarIcon = NavigationBarIconStyle.LIGHT
        )

        /**
         * Navigation bar configuration using the tokenised slate color (tokenised_slate_900)
         * and light navigation icons.
         */
        val SLATE = NavigationBarConfig(
            colorRes = R.color.tokenised_slate_900,
            navigationBarIcon = NavigationBarIconStyle.LIGHT
        )
    }
}
