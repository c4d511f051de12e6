/*
 * A RecyclerView smooth scroller that uses one snap preference for both axes and moves at 150 ms
 * per inch of screen.
 */
package com.calvizo.calvizoCommonsKit.utils.extensions

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class SnapSmoothScroller(
    @JvmField val snapPreference: Int,
    context: Context,
) : LinearSmoothScroller(context) {
    override fun getHorizontalSnapPreference(): Int = snapPreference

    override fun getVerticalSnapPreference(): Int = snapPreference

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
        // At 480 dpi this gives 0.3125 ms per pixel; null metrics divide by 1 instead.
        return (displayMetrics?.densityDpi ?: 1).let { MILLISECONDS_PER_INCH / it }
    }

    companion object {
        private const val MILLISECONDS_PER_INCH = 150f
    }
}
