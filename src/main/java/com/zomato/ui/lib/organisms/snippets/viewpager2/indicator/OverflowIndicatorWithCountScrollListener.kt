/*
 * Feeds the snapped page's adapter position into a counting indicator. The last position seen is
 * stored in the indicator's indicatorColor property, and currentCount is set only when that
 * position changes.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager2.indicator

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

class OverflowIndicatorWithCountScrollListener(
    private val snapHelper: PagerSnapHelper,
    private val layoutManager: RecyclerView.LayoutManager,
    private val indicatorWithCount: ViewPager2OverflowIndicatorWithCount
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val snapView = snapHelper.findSnapView(layoutManager) ?: return
        val newPosition = recyclerView.getChildAdapterPosition(snapView)
        if (newPosition == RecyclerView.NO_POSITION) return
        // With nothing stored yet, the old position defaults to the new one, so the first callback
        // only records it and leaves currentCount alone.
        val oldPosition = indicatorWithCount.indicatorColor ?: newPosition
        indicatorWithCount.indicatorColor = newPosition
        if (oldPosition == newPosition) return
        indicatorWithCount.currentCount = newPosition
    }
}
