/*
 * Registers BImageTextSnippetType3Data with the recycler, passing span through, and builds each
 * view holder with the shared optional click listener.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType3

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class BImageTextSnippetType3VR(
    private val clickListener: BImageTextSnippetType3ClickListener? = null,
    span: Int = 1
) : SnippetRenderer<BImageTextSnippetType3Data>(BImageTextSnippetType3Data::class.java, span) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<BImageTextSnippetType3Data> {
        val context = parent.context
        val view = BImageTextSnippetType3VH(context, clickListener = clickListener)
        // The same view acts as both the holder's item view and the DataBindable that receives
        // setData.
        return DataViewHolder(view, view)
    }
}
