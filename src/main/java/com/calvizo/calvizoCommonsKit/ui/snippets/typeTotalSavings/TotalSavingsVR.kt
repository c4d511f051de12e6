/*
 * Supplies the recycler renderer for TotalSavingsData, building each item view as a
 * TotalSavingsVH.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeTotalSavings

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class TotalSavingsVR(
    intentId: Int = 1
) : SnippetRenderer<TotalSavingsData>(
    TotalSavingsData::class.java,
    intentId
) {
    /**
     * The same view is passed twice, serving as both the item view and its DataBindable binder.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TotalSavingsData> {
        val vh = TotalSavingsVH(parent.context)
        return DataViewHolder(vh, vh)
    }
}
