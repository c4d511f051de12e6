/*
 * Contract for running adapter view holder creation and binding inside a block, so implementations
 * can time them.
 */
package com.calvizo.monitoring.rendering.viewmetric.recyclerview.interfaces

import androidx.recyclerview.widget.RecyclerView

interface AdapterTimingCallbacks {
    fun createViewHolder(block: () -> RecyclerView.ViewHolder): RecyclerView.ViewHolder
    fun bindViewHolder(holder: RecyclerView.ViewHolder, block: () -> Unit)
}
