/*
 * Renders the load-more row. A provider builds the holder, and each bind first resets it to
 * loading, then switches it to error or content based on the item's state.
 */
package com.zomato.ui.atomiclib.utils.rv.adapter.base

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer

class UniversalLoadMoreRenderer(val provider: UniversalAdapter.LoadMoreViewHolderProvider) :
    BaseRenderer<UniversalLoadMoreRenderer.LoadMoreRendererData, LoadMoreViewHolder>(
        UniversalLoadMoreRenderer.LoadMoreRendererData::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): LoadMoreViewHolder {
        val context = parent.context
        return provider.createViewHolder(context)
    }

    override fun bind(item: LoadMoreRendererData, holder: LoadMoreViewHolder?) {
        super.bind(item, holder)

        // Runs on every bind before the state switch, so a recycled holder is reset before it
        // shows its final state. A null holder skips every call.
        holder?.showLoading()

        // Only ERROR shows the error view; any other state shows content with the payload.
        when (item.state) {
            UniversalAdapter.LoadMoreRequestState.ERROR -> {
                holder?.showError(item.payload, item.trackingErrorMessage)
            }
            else -> {
                holder?.showContent(item.payload)
            }
        }
    }

    data class LoadMoreRendererData(
        var state: UniversalAdapter.LoadMoreRequestState,
        var payload: Any? = null,
        var trackingErrorMessage: String? = ""
    ) : UniversalRvData
}
