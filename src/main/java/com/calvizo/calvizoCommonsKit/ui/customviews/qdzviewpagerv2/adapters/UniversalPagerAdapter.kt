/*
 * Adapts the shared universal adapter to pager pages: every created page view is made to fill its
 * parent, attaching a page looks up its item by adapter position and reports it for UI tracking,
 * and detaching resets the view's transform.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.animation.common.ViewAnimations
import com.calvizo.calvizoCommonsKit.ui.customviews.adapter.CalvizoUniversalAdapter
import com.zomato.commons.helpers.CommonUtils
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer

class UniversalPagerAdapter(list: MutableList<in BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>) : CalvizoUniversalAdapter(list) {

    /**
     * Replaces any layout params the renderer set, so each page matches its parent in both width
     * and height.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return super.onCreateViewHolder(parent, viewType).apply {
            this.itemView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // Only an item found at the holder's current adapter position is tracked; otherwise
        // nothing is reported.
        CommonUtils.getOrNull(holder.adapterPosition, items)?.let { data ->
            val factory = getRendererFactory()
            // Prefer the renderer's tracking data, else the item itself if it is trackable.
            val trackingData = factory.getRenderer(factory.getViewType(data.javaClass)).getUiTrackingData(data)
                ?: (data as? TrackingSource)
            trackingData?.let { trackItemView(holder.itemView, it, holder) }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Runs after super so a recycled page view is reused without a leftover transform.
        with(ViewAnimations) { holder.itemView.resetTransform() }
    }
}
