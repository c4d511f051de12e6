/*
 * Scroll listener that forwards state changes only when the state differs and keeps a running
 * vertical offset in the shared ref, reporting each dy with the new offset.
 */
package com.calvizo.calvizoCommonsKit.utils.extensions

import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.customviews.recyclerview.VerticalTabRecyclerView
import kotlin.jvm.internal.Ref

class ScrollTrackingListener(
    val offsetRef: Ref.IntRef,
    val recyclerView: VerticalTabRecyclerView,
    val onScrolledCallback: (Int, Int) -> Unit,
    val onScrollStateChangedCallback: (Int, Int) -> Any?
) : RecyclerView.OnScrollListener() {

    /**
     * 0 is SCROLL_STATE_IDLE, so a first change to idle is not reported.
     */
    private var lastScrollState = 0

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (lastScrollState != newState) {
            onScrollStateChangedCallback(lastScrollState, newState)
            lastScrollState = newState
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // An offset of 30 with dy -50 clamps to 0, but starting from 0 a dy of -20 gives -20.
        offsetRef.element = if (offsetRef.element > 0 && offsetRef.element + dy < 0) {
            0
        } else {
            offsetRef.element + dy
        }
        // At the top, a positive offset or a zero dy forces the offset to 0.
        if (!this.recyclerView.canScrollVertically(-1) && (offsetRef.element > 0 || dy == 0)) {
            offsetRef.element = 0
        }
        onScrolledCallback(dy, offsetRef.element)
    }
}
