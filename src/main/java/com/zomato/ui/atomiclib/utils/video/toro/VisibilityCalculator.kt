package com.zomato.ui.atomiclib.utils.video.toro

import android.graphics.Rect
import android.view.View

/** How much of a view shows inside its container, as a fraction of its area. */
object VisibilityCalculator {

    /**
     * The fraction (0 to 1) of [view]'s area that lies inside [container]'s visible area; 0 for a view
     * that is detached, empty or off screen.
     */
    @JvmStatic
    fun visibleAreaFraction(view: View?, container: View?): Float {
        if (view == null || container == null || view.parent == null) return 0f
        val area = view.width.toLong() * view.height.toLong()
        if (area <= 0L) return 0f
        val viewRect = Rect()
        if (!view.getGlobalVisibleRect(viewRect)) return 0f
        val containerRect = Rect()
        if (!container.getGlobalVisibleRect(containerRect)) return 0f
        if (!viewRect.intersect(containerRect)) return 0f
        return (viewRect.width().toLong() * viewRect.height().toLong()).toFloat() / area
    }

    /** Same as [visibleAreaFraction]. */
    @JvmStatic
    fun calculateVisibility(view: View?, container: View?): Float = visibleAreaFraction(view, container)
}
