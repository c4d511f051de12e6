/*
 * Two feature switches for aero bars, both off by default, serializable.
 */
package com.zomato.android.zcommons.aerobar

import java.io.Serializable

data class AeroBarConfigs(
    val isNewAeroBarOrderingLogicEnabled: Boolean = false,
    val shouldShowV2AerobarRatingAnimation: Boolean = false
) : Serializable
