package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.os.Trace
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.data.interfaces.IdentificationAware
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.ClickAnimationHelper
import com.zomato.ui.atomiclib.utils.ContentDescribable
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewHolderCallback
import com.zomato.ui.init.UiInitHolder

abstract class BaseRenderer<DATA : UniversalRvData, VH : RecyclerView.ViewHolder>(type: Class<out DATA>) : ViewHolderFactory<DATA, VH>(type) {

    companion object {
        @JvmStatic
        fun getTrackerConfig(): PerformanceAnalysisTrackerConfig {
            // Falls back to a default config when no bridge or delegate is set, so this never
            // returns null.
            return UiInitHolder.provider?.delegate?.getPerformanceTrackerConfig() ?: PerformanceAnalysisTrackerConfig()
        }

        /**
         * Creates a holder through the renderer; with performance tracing on, the time it took is
         * logged under the onCreate prefix and the creation shows as a system trace section.
         */
        @JvmStatic
        fun <DATA : UniversalRvData, VH : RecyclerView.ViewHolder> autoTimeViewHolderCreation(
            renderer: BaseRenderer<DATA, VH>,
            create: (BaseRenderer<DATA, VH>) -> VH
        ): VH {
            val config = getTrackerConfig()
            if (!config.shouldEnableGlobalPerformanceTracing) return create(renderer)
            val name = renderer.javaClass.simpleName
            val systemTrace = config.shouldEnableOnCreateSystemTracing
            if (systemTrace) Trace.beginSection((config.onCreateSystemTraceTag ?: "onCreate ") + name)
            val start = System.nanoTime()
            try {
                return create(renderer)
            } finally {
                if (systemTrace) Trace.endSection()
                Log.d(TRACE_LOG_TAG, config.customOnCreateLoggerPrefix + name + " " + (System.nanoTime() - start) / 1000 + "us")
            }
        }

        /**
         * Runs the bind of one item; with performance tracing on, the time it took is logged
         * under the onBind prefix and the bind shows as a system trace section.
         */
        @JvmStatic
        fun <DATA : UniversalRvData, VH : RecyclerView.ViewHolder> autoTimeViewBind(
            holder: VH,
            item: DATA,
            renderer: BaseRenderer<DATA, VH>,
            bind: () -> Unit
        ) {
            val config = getTrackerConfig()
            if (!config.shouldEnableGlobalPerformanceTracing) {
                bind()
                return
            }
            val name = renderer.javaClass.simpleName + "/" + item.javaClass.simpleName + "@" + holder.bindingAdapterPosition
            val systemTrace = config.shouldEnableOnBindSystemTracing
            if (systemTrace) Trace.beginSection((config.onBindSystemTraceTag ?: "onBind ") + renderer.javaClass.simpleName)
            val start = System.nanoTime()
            try {
                bind()
            } finally {
                if (systemTrace) Trace.endSection()
                Log.d(TRACE_LOG_TAG, config.customOnBindLoggerPrefix + name + " " + (System.nanoTime() - start) / 1000 + "us")
            }
        }

        private const val TRACE_LOG_TAG = "ZPerfTraceLogger"
    }

    /**
     * The data class whose items this renderer draws; the adapter picks renderers by it.
     */
    val dataType: Class<out DATA>
        get() = type

    /**
     * Called when RecyclerView recycles a holder of this renderer; by default the holder's view is
     * told if it wants to know.
     */
    open fun onViewRecycled(holder: VH) {
        (holder.itemView as? ViewHolderCallback)?.onViewRecycled(holder)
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
    open fun bindPayloads(item: DATA, holder: VH?, payloads: MutableList<Any>) {
    }
    open val isEnabled: Boolean
        get() = true
}
