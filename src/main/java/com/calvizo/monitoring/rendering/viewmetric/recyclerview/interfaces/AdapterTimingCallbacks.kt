package com.calvizo.monitoring.rendering.viewmetric.recyclerview.interfaces

import androidx.recyclerview.widget.RecyclerView
import com.calvizo.analytics.core.jumbo.tables.metrics.helper.ViewCallback
import com.calvizo.calvizoCommonsKit.ui.customviews.adapter.AdapterBindBlock

/**
 * Adapters route view holder creation and binding through these so an implementation can wrap
 * them.
 */
interface AdapterTimingCallbacks {
    fun createViewHolder(block: ViewCallback): RecyclerView.ViewHolder
    fun bindViewHolder(holder: RecyclerView.ViewHolder, block: AdapterBindBlock)
}
