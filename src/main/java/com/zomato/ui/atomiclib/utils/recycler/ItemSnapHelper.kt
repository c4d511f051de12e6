/*
 * Snaps a horizontal list so that the item whose start is nearest the padded start edge lines up
 * with that edge. findSnapView and calculateDistanceToFinalSnap lazily create the shared
 * horizontal OrientationHelper. calculateScrollDistance returns only zeros until that helper
 * exists. A fling is measured with a private Scroller bounded to half the list width each way. The
 * smooth scroller built in createScroller reuses the snap distance with an animation capped at 100
 * ms.
 */
package com.zomato.ui.atomiclib.utils.recycler

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.OrientationHelper
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class ItemSnapHelper : LinearSnapHelper() {
    private var horizontalHelper: OrientationHelper? = null
    private var scroller: Scroller? = null
    /**
     * Computed on the first measured fling and kept afterwards, including across later attaches.
     */
    private var halfWidth = 0
    private var context: Context? = null

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        if (recyclerView != null) {
            context = recyclerView.context
            // A DecelerateInterpolator scroller is used only to compute the fling distance in calculateScrollDistance,
            // not to move the list.
            scroller = Scroller(recyclerView.context, DecelerateInterpolator())
        } else {
            // Clearing the context makes createScroller return null until the helper is attached
            // again.
            scroller = null
            context = null
        }

        super.attachToRecyclerView(recyclerView)
    }

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val result = IntArray(2)
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        }

        val helper = horizontalHelper!!
        // Only x is set, and y stays 0. A target whose decorated start is 140 with padding 20
        // scrolls by 120.
        result[0] = helper.getDecoratedStart(targetView) - helper.startAfterPadding

        return result
    }

    /**
     * Returns zeros until calculateDistanceToFinalSnap or findSnapView has created horizontalHelper, so a fling before any snap
     * measurement does not move.
     */
    override fun calculateScrollDistance(velocityX: Int, velocityY: Int): IntArray {
        val result = IntArray(2)
        if (horizontalHelper == null) {
            return result
        }

        val helper = horizontalHelper!!
        if (halfWidth == 0) {
            // totalSpace is already the padded width, so with totalSpace 1000 and
            // startAfterPadding 20 this gives (1000 - 20) / 2 = 490.
            halfWidth = (helper.totalSpace - helper.startAfterPadding) / 2
        }

        // Bounding x to [-halfWidth, halfWidth] keeps one fling within about half a list width.
        // The y bounds of 0..0 pin finalY to 0.
        scroller?.fling(0, 0, velocityX, velocityY, -halfWidth, halfWidth, 0, 0)
        result[0] = scroller?.finalX ?: 0
        result[1] = scroller?.finalY ?: 0

        return result
    }

    override fun createScroller(layoutManager: RecyclerView.LayoutManager): RecyclerView.SmoothScroller? {
        if (layoutManager !is RecyclerView.SmoothScroller.ScrollVectorProvider) {
            return super.createScroller(layoutManager)
        }

        // Without a context from attachToRecyclerView no scroller is built, so no snap animation
        // runs.
        val ctx = context ?: return null
        return SnapScroller(ctx, this, layoutManager)
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        }

        val helper = horizontalHelper!!
        var nearestView: View? = null

        if (layoutManager.childCount != 0) {
            val childCount: Int = layoutManager.childCount
            var min = Int.MAX_VALUE
            val position = helper.startAfterPadding
            for (i in 0 until childCount) {
                val view = layoutManager.getChildAt(i)
                // Distance from the padded start edge. Because the comparison is strict, a tie
                // keeps the earlier child. With no children the result is null.
                val distance = Math.abs(helper.getDecoratedStart(view) - position)
                if (distance < min) {
                    min = distance
                    nearestView = view
                }
            }
        }

        return nearestView
    }

    private class SnapScroller(
        context: Context,
        private val helper: ItemSnapHelper,
        private val manager: RecyclerView.LayoutManager) : LinearSmoothScroller(context) {

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // The result is milliseconds per pixel. At 420 dpi it is about 1.19 ms per pixel, so
            // at 160 dpi the same distance takes longer.
            return 500f / displayMetrics.densityDpi
        }

        override fun onTargetFound(targetView: View, state: RecyclerView.State, action: RecyclerView.SmoothScroller.Action) {
            val distances = helper.calculateDistanceToFinalSnap(manager, targetView)
            val dx = distances[0]
            val time = calculateTimeForDeceleration(abs(dx))
            // The time is clamped to 1..100 ms. A computed 250 becomes 100, and 0 becomes 1, so
            // the action always has a positive duration.
            action.update(distances[0], distances[1], max(1, min(SNAP_MAX_ANIMATION_TIME, time)), mDecelerateInterpolator)
        }
    }

    companion object {
        private const val SNAP_MAX_ANIMATION_TIME = 100
    }
}
