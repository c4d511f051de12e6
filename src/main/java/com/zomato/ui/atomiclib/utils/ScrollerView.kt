package com.zomato.ui.atomiclib.utils

import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * Smooth scrollers that bring a target item to the centre of its list, the way
 * ViewLayoutUtils.smoothScrollCentered wants it.
 */
object ScrollerView {

    /**
     * A scroller for the given layout manager and list: the target item ends centred in the
     * list, along whichever axis the layout manager scrolls.
     */
    @JvmStatic
    fun getScrollerForLmAndView(layoutManager: RecyclerView.LayoutManager, view: RecyclerView): RecyclerView.SmoothScroller {
        return object : LinearSmoothScroller(view.context) {
            override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
                // Moves the item's centre onto the box's centre.
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
            }

            override fun calculateDxToMakeVisible(child: View, snapPreference: Int): Int {
                return if (layoutManager.canScrollHorizontally()) super.calculateDxToMakeVisible(child, snapPreference) else 0
            }

            override fun calculateDyToMakeVisible(child: View, snapPreference: Int): Int {
                return if (layoutManager.canScrollVertically()) super.calculateDyToMakeVisible(child, snapPreference) else 0
            }
        }
    }
}
