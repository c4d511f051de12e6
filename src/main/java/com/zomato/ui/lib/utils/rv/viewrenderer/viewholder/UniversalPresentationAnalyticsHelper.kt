package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Logs the view (impression) events of a horizontal list once it has been laid out at a
 * position, since such lists show items without the scroll that normally triggers them.
 */
object UniversalPresentationAnalyticsHelper {

    /**
     * Sends the impressions of the items [recyclerView] shows (the item at [position] when the
     * layout manager cannot tell which are visible yet), each at most once, as the adapter
     * tracks them. With [includeContainer] the list's own [containerData] is tracked too, for its
     * first showing. [onItemViewed] is told of every item whose impression was logged here.
     */
    fun logViewEvents(
        recyclerView: RecyclerView,
        position: Int,
        includeContainer: Boolean,
        containerData: UniversalRvData?,
        onItemViewed: ((UniversalRvData) -> Unit)?
    ) {
        val adapter = recyclerView.adapter as? UniversalAdapter ?: return
        if (includeContainer) {
            adapter.trackImpression(containerData as? TrackingSource)
        }
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        var first = layoutManager?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
        var last = layoutManager?.findLastVisibleItemPosition() ?: RecyclerView.NO_POSITION
        if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION) {
            first = position
            last = position
        }
        if (first < 0 || last >= adapter.itemCount) return
        for (index in first..last) {
            val item = adapter.getItemAt(index)
            val trackingData = item as? TrackingSource ?: continue
            if (trackingData.isTracked) continue
            adapter.trackImpression(trackingData)
            onItemViewed?.invoke(item)
        }
    }
}
