/*
 * Plugs ZV2ImageTextSnippetType41 into a RecyclerView adapter for items of type
 * V2ImageTextSnippetDataType41, spanning columnSpan columns.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type41

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class V2ImageTextSnippetType41VR(
    val listener: ZV2ImageTextSnippetType41.ButtonClickListener? = null,
    columnSpan: Int = 1
) : SnippetRenderer<V2ImageTextSnippetDataType41>(
    V2ImageTextSnippetDataType41::class.java,
    columnSpan
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType41> {
        // Each new holder's view gets the same listener, so one click callback serves all items.
        val view = ZV2ImageTextSnippetType41(parent.context, listener = listener)
        // The same view instance fills both arguments, because it is both the ConstraintLayout and
        // the DataBindable.
        return DataViewHolder(view, view)
    }
}
