/*
 * Renders PillSnippetType2Data in the recycler, building PillSnippetType2VH views that all share
 * the given click listener and span the given number of columns.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.pillSnippetType2

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class PillSnippetType2VR(
    private val clickListener: PillSnippetType2VH.OnPillType2ClickListener? = null,
    columnSpan: Int = 1
) : SnippetRenderer<PillSnippetType2Data>(PillSnippetType2Data::class.java, columnSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<PillSnippetType2Data> {
        val context = parent.context
        val view = PillSnippetType2VH(context, listener = clickListener)
        // The same view serves as the holder's item view and as its DataBindable.
        return DataViewHolder(view, view)
    }

    override fun bindPayloads(item: PillSnippetType2Data, holder: DataViewHolder<PillSnippetType2Data>?, payloads: MutableList<Any>) {
        super.bindPayloads(item, holder, payloads)
        // A payload that is a PillSnippetType2Data rebinds the whole view through setData. Other
        // payloads are left to super.
        for (payload in payloads) {
            when (payload) {
                is PillSnippetType2Data -> holder?.setData(payload)
            }
        }
    }
}
