/*
 * Turns snap-based list scrolling into indicator transitions. On each scroll callback it finds the
 * snapped child's adapter position. When that position differs from the last one seen, it asks the
 * indicator to animate and flags whether the move is a single step.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager2.indicator

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class OverflowIndicatorScrollListener(
    private val snapHelper: PagerSnapHelper,
    private val layoutManager: RecyclerView.LayoutManager,
    private val indicator: ViewPager2OverflowIndicator
) : RecyclerView.OnScrollListener() {

    /**
     * Starts at 0, so the first snapped position other than 0 animates from index 0.
     */
    private var lastPosition = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val snapView = snapHelper.findSnapView(layoutManager) ?: return
        val newPosition = recyclerView.getChildAdapterPosition(snapView)
        if (newPosition == RecyclerView.NO_POSITION) return
        val oldPosition = lastPosition
        lastPosition = newPosition
        // lastPosition is updated before this check, so repeated callbacks on the same page do
        // nothing.
        if (oldPosition == newPosition) return
        val isAdjacent = abs(newPosition - oldPosition) <= 1
        indicator.animateIndicatorTransition(oldPosition, newPosition, isAdjacent)
    }
}
