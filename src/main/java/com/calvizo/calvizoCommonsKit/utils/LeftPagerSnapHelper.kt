/*
 * Snaps a RecyclerView so that the chosen item's leading edge lines up with the padded start of
 * the list, where the plain PagerSnapHelper centres the item. findSnapView picks a horizontal or
 * vertical OrientationHelper. findSnapViewWithHelper then chooses between the first visible item
 * and the item after it. calculateDistanceToFinalSnap returns the scroll that brings the chosen
 * item to the start.
 */
package com.calvizo.calvizoCommonsKit.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

class LeftPagerSnapHelper : PagerSnapHelper() {

    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray {
        // Index 0 holds the x distance and index 1 the y distance; the other axis stays 0.
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            val layoutParams = Rect()
            val lp = targetView.layoutParams as RecyclerView.LayoutParams
            // Example: decorated left 150, left margin 10 and left padding 16 give a scroll of 124
            // px. A negative result scrolls backwards.
            out[0] = (layoutManager.getDecoratedLeft(targetView) -
                    lp.leftMargin
                    - layoutManager.getPaddingLeft())

        } else {
            val layoutParams = Rect()
            val lp = targetView.layoutParams as RecyclerView.LayoutParams
            out[1] = (layoutManager.getDecoratedTop(targetView) - lp.topMargin - layoutManager.getPaddingTop())
        }
        return out
    }

    override fun findSnapView(manager: RecyclerView.LayoutManager): View? {
        return if (manager.canScrollHorizontally()) {
            findSnapViewWithHelper(manager, OrientationHelper.createHorizontalHelper(manager))
        } else {
            findSnapViewWithHelper(manager, OrientationHelper.createVerticalHelper(manager))
        }
    }

    // Snaps to the first visible item or to the one after it; returns null once the last item is completely visible.
    fun findSnapViewWithHelper(
        manager: RecyclerView.LayoutManager,
        helper: OrientationHelper
    ): View? {
        if (manager is LinearLayoutManager) {
            val firstVisibleItemPosition = manager.findFirstVisibleItemPosition()
            val isLastItem =
                manager.findLastCompletelyVisibleItemPosition() == manager.itemCount - 1
            // A null result from here means no snap scroll is started.
            if (firstVisibleItemPosition != RecyclerView.NO_POSITION && !isLastItem) {
                val firstAtPos = manager.findViewByPosition(firstVisibleItemPosition)
                // Picks the next item once less than half of the first item's extent remains past
                // the start. With a measurement of 300, an end at 120 advances to the next item,
                // while an end at 200 keeps the first.
                return if (helper.getDecoratedEnd(firstAtPos) < helper.getDecoratedMeasurement(
                        firstAtPos
                    ) / 2 || helper.getDecoratedEnd(firstAtPos) <= 0
                ) {
                    // Can be null if the next position is not laid out.
                    manager.findViewByPosition(firstVisibleItemPosition + 1)
                } else {
                    firstAtPos
                }
            }
        } else {
            // Other layout managers use PagerSnapHelper's own centre-based choice.
            return super.findSnapView(manager)
        }
        return null
    }
}
