/*
 * Connects a LoadMoreHelper to the UniversalAdapter's load-more provider. It builds a footer view
 * holder backed by a LoadingErrorOverlay, forwards load-more triggers to the helper, and asks the
 * helper whether more pages remain. The footer's loading state is built from the helper's
 * screenType. Error and content states are drawn only from LoadingErrorOverlayDataType data.
 */
package com.calvizo.calvizoCommonsKit.base.rv.pagination

import android.content.Context
import com.calvizo.calvizoCommonsKit.base.performance.droiddex.DevicePerformanceMultipliers
import com.calvizo.calvizoCommonsKit.base.performance.droiddex.DevicePerformanceTier
import com.calvizo.calvizoCommonsKit.base.rv.pagination.interfaces.LoadMoreHelper
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.base.LoadMoreViewHolder
import kotlin.math.roundToInt

class LoadMoreRendererImpl(val loadMoreHelper: LoadMoreHelper) : UniversalAdapter.LoadMoreViewHolderProvider {
    override fun createViewHolder(context: Context): LoadMoreViewHolder =
        object : LoadMoreViewHolder(LoadingErrorOverlay(context)) {
            // Any other data, including null, is ignored and errorMessage is not read, so the
            // overlay keeps whatever it showed before.
            override fun showError(data: Any?, errorMessage: String?) {
                if (data is LoadingErrorOverlayDataType) {
                    (itemView as? LoadingErrorOverlay)?.setData(data)
                }
            }

            // screenType is read on each call, so the helper's current value decides the loading
            // layout.
            override fun showLoading() {
                (itemView as? LoadingErrorOverlay)?.setData(
                    LoadingErrorOverlayDataType.nonePaginated(
                        loadMoreHelper.screenType
                    )
                )
            }

            override fun showContent(data: Any?) {
                if (data is LoadingErrorOverlayDataType) {
                    (itemView as? LoadingErrorOverlay)?.setData(data)
                }
            }
        }

    // Threshold scales with the device's performance weighting
    override fun loadMoreThreshold(): Int =
        DevicePerformanceMultipliers
            .getWeightedMultiplier(DevicePerformanceTier.MidPerformanceTier)
            .roundToInt()

    /**
     * The adapter's data argument is dropped; the helper alone decides what the next page is.
     */
    override fun onLoadMore(data: Any?) = loadMoreHelper.loadMore()

    /**
     * Read live on every call rather than cached, so a change to the helper's flag applies at the
     * adapter's next check.
     */
    override fun hasMore(): Boolean = loadMoreHelper.hasMore
}
