/*
 * Receives scroll callbacks with the first visible position, layout manager and deltas, plus
 * scroll-state changes.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.interfaces

import androidx.recyclerview.widget.RecyclerView

interface RecyclerScrollListener {
    fun onScrolled(firstVisibleItemPosition: Int, layoutManager: RecyclerView.LayoutManager, dx: Int, dy: Int)
    fun onScrollStateChanged(newState: Int)
}
