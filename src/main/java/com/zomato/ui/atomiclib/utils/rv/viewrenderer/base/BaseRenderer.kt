package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.data.interfaces.IdentificationAware
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.ClickAnimationHelper
import com.zomato.ui.atomiclib.utils.ContentDescribable
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.init.UiInitHolder

abstract class BaseRenderer<DATA : UniversalRvData, VH : RecyclerView.ViewHolder>(type: Class<out DATA>) : ViewHolderFactory<DATA, VH>(type) {

    companion object {
        @JvmStatic
        fun getTrackerConfig(): PerformanceAnalysisTrackerConfig {
            // Falls back to a default config when no bridge or delegate is set, so this never
            // returns null.
            return UiInitHolder.quickDeliveryBridge?.quickDeliveryRUNBridgeDelegate?.performanceTrackerConfig ?: PerformanceAnalysisTrackerConfig()
        }
    }
    /**
     * Subclasses calling super get the content description and click animation applied before
     * their own binding.
     */
    open fun bind(item: DATA, holder: VH?) {
        (item as? ContentDescribable)?.let {
            // Clears the description when the item has none, so a recycled view keeps no old text.
            holder?.itemView?.contentDescription = it.contentDescription?.accessibilityTextToRead
        }
        // A null holder reaches this helper as a null view, and data that does not implement the
        // interfaces goes in as null.
        ClickAnimationHelper.applyClickStateAnimator(holder?.itemView, item as? AccessibleItem, item as? IdentificationAware, isEnabled)
    }

    open fun getAnimatedView(view: View?): View? {
        return null
    }

    open fun getUiTrackingData(item: DATA): TrackingSource? {
        return null
    }

    /**
     * Does nothing by default; override it to handle partial updates.
     */
    open fun bindPayloads(item: DATA, holder: VH?, payloads: List<Any>) {
    }
    open val isEnabled: Boolean
        get() = true
}
