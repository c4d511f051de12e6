package com.calvizo.calvizoCommonsKit.ui.customviews.neopop

import android.graphics.Color

/**
 * Look of a [TiltFrameLayout]: its colours, the largest tilt angle and the timings of the tilt.
 */
data class TiltStyle(
    val backgroundColor: Int = Color.WHITE,
    val shadowColor: Int = Color.BLACK,
    val strokeColorForShadow: Int = Color.BLACK,
    val maxAngleForShadow: Float = 8f,
    val shadowDepth: Float = 6f,
    val cornerRadius: Float = 0f,
    val pressDuration: Long = 150L,
    val floatingDuration: Long = 1500L,
    val isFloating: Boolean = false,
    val isSpaceGravity: Boolean = false,
)
