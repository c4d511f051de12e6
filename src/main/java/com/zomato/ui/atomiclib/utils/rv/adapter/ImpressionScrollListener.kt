/*
 * Feeds a RecyclerView's scroll events into the adapter's impression scheduling. On each scroll it
 * reads the first and last visible adapter positions from the layout manager and passes that range
 * to UniversalAdapter.scheduleImpression. Tracking is switched off for good in two cases: a layout
 * manager it cannot read, or any throwable along the way. Switching off clears the adapter's flag,
 * cancels its coroutine scope and detaches its stored scroll listener.
 */
package com.zomato.ui.atomiclib.utils.rv.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ImpressionTrackingException
import com.zomato.ui.atomiclib.utils.rv.customStaggered.ZStaggeredGridLayoutManager
import com.zomato.ui.init.UiInitHolder
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

class ImpressionScrollListener(val adapter: UniversalAdapter) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // Work goes on only while the adapter has no scope or its scope is still active, so once a
        // failure below cancels the scope, later scrolls do nothing.
        if (adapter.scope.let { it == null || it.isActive }) {
            val layoutManager: RecyclerView.LayoutManager = (recyclerView.layoutManager ?: return)
            try {
                when (layoutManager) {
                    is ZStaggeredGridLayoutManager -> {
                        // With several spans, the range runs from the first span's first visible
                        // position to the last span's last visible position.
                        val firstVisibleItemPositions: IntArray = layoutManager.findFirstVisibleItemPositions(null)
                        val firstVisibleItem: Int = firstVisibleItemPositions.first()
                        val lastVisibleItemPositions: IntArray = layoutManager.findLastVisibleItemPositions(null)
                        val lastVisibleItem: Int = lastVisibleItemPositions.last()
                        // A position of -1 (RecyclerView.NO_POSITION) means nothing is visible, so
                        // no impression is scheduled.
                        if (firstVisibleItem != -1 && lastVisibleItem != -1) {
                            adapter.scheduleImpression(
                                recyclerView,
                                firstVisibleItem,
                                lastVisibleItem
                            )
                        }
                    }
                    is LinearLayoutManager -> {
                        val firstVisibleItem: Int = layoutManager.findFirstVisibleItemPosition()
                        val lastVisibleItem: Int = layoutManager.findLastVisibleItemPosition()
                        if (firstVisibleItem != -1 && lastVisibleItem != -1) {
                            adapter.scheduleImpression(
                                recyclerView,
                                firstVisibleItem,
                                lastVisibleItem
                            )
                        }
                    }
                    else -> {
                        // Only the two layout manager kinds above can report visible positions, so
                        // any other kind stops tracking.
                        adapter.enableItemTracking = false
                        adapter.scope?.cancel()
                        adapter.scrollListener?.let { recyclerView.removeOnScrollListener(it) }
                    }
                }
            } catch (ex: Throwable) {
                adapter.enableItemTracking = false
                adapter.scope?.cancel()
                adapter.scrollListener?.let { recyclerView.removeOnScrollListener(it) }
                UiInitHolder.reportScreenError(ImpressionTrackingException(ex.message))
            }
        }
    }
}
