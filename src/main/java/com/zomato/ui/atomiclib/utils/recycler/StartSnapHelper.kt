/*
 * Snaps a linear list so that an item aligns with the padded start edge on whichever axes can
 * scroll. findSnapView picks the first visible item if at least half of it is visible, or else the
 * next item. It picks nothing once the last item is fully visible, so the list's end is not pulled
 * back. calculateDistanceToFinalSnap then returns the offset from that item's decorated start to
 * the padded start. Both OrientationHelpers are created lazily and reused.
 */
package com.zomato.ui.atomiclib.utils.recycler

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.OrientationHelper

@SuppressLint("RtlHardcoded")
class StartSnapHelper : LinearSnapHelper() {
    private var horizontalHelper: OrientationHelper? = null
    private var verticalHelper: OrientationHelper? = null

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val result = IntArray(2)

        if (layoutManager.canScrollHorizontally()) {
            if (horizontalHelper == null) {
                horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
            }
            val helper = horizontalHelper!!
            // For example, a decorated start of 140 with padding 20 gives a scroll of 120, and an
            // item partly off screen at -50 gives -70.
            result[0] = helper.getDecoratedStart(targetView) - helper.startAfterPadding
        } else {
            result[0] = 0
        }

        if (layoutManager.canScrollVertically()) {
            if (verticalHelper == null) {
                verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
            }
            val helper = verticalHelper!!
            result[1] = helper.getDecoratedStart(targetView) - helper.startAfterPadding
        } else {
            result[1] = 0
        }

        return result
    }

    /**
     * A LinearLayoutManager that cannot scroll horizontally is treated as vertical. Other managers
     * fall back to LinearSnapHelper's centre snapping.
     */
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (layoutManager is LinearLayoutManager) {
            return if (layoutManager.canScrollHorizontally()) {
                if (horizontalHelper == null) {
                    horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
                }
                findStartSnapView(layoutManager, horizontalHelper!!)
            } else {
                if (verticalHelper == null) {
                    verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
                }
                findStartSnapView(layoutManager, verticalHelper!!)
            }
        }

        return super.findSnapView(layoutManager)
    }

    @SuppressLint("NewApi")
    private fun findStartSnapView(layoutManager: RecyclerView.LayoutManager, helper: OrientationHelper): View? {
        if (layoutManager is LinearLayoutManager) {
            val firstVisibleChild = layoutManager.findFirstVisibleItemPosition()
            // With the last item fully visible, no snap target is returned, so a short final row
            // is not scrolled away.
            val isEndOfList = layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1
            if (firstVisibleChild != RecyclerView.NO_POSITION && !isEndOfList) {
                val child = layoutManager.findViewByPosition(firstVisibleChild)
                // The decorated end, measured from 0 and not from the padding, stands for how much
                // of the item is still on screen.
                val visibleWidthInPixel = helper.getDecoratedEnd(child)
                val childLength = helper.getDecoratedMeasurement(child)
                // For an item 200 wide, an end of 120 passes 120 >= 100 and snaps to it, while an
                // end of 80 moves on to the next position.
                return if (visibleWidthInPixel >= childLength / 2 && visibleWidthInPixel > 0) {
                    child
                } else if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1) {
                    null
                } else {
                    layoutManager.findViewByPosition(firstVisibleChild + 1)
                }
            }

            // This is also reached when no item is visible, which yields NO_POSITION.
            return null
        }

        return super.findSnapView(layoutManager)
    }
}
