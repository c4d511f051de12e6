/*
 * Linear smooth scroller with a fixed vertical snap preference and an extra pixel shift added to
 * each computed distance. It reports whether the target still needs moving, and takes an optional
 * speed override.
 */
package com.calvizo.calvizoCommonsKit.utils.extensions

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller

class OffsetSmoothScroller(
    private val verticalSnapPreference: Int,
    val onDyChanged: (isScrolling: Boolean) -> Unit,
    val extraDy: Int,
    val speedFactor: Float?,
    context: Context?
) : LinearSmoothScroller(context) {

    override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int {
        val dy: Int = super.calculateDyToMakeVisible(view, snapPreference)
        onDyChanged(dy != 0)
        return dy + extraDy
    }

    /**
     * Milliseconds per pixel: a speedFactor of 100f at 400 dpi gives 0.25, and null keeps the base
     * speed.
     */
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
        speedFactor?.let { it / displayMetrics.densityDpi.toFloat() }
            ?: super.calculateSpeedPerPixel(displayMetrics)

    override fun getVerticalSnapPreference(): Int =
        verticalSnapPreference
}
