/*
 * Connects the type-3 image-text snippet to RecyclerView rendering. The renderer declares itself
 * for V4ImageTextSnippetDataType3Data, with a view type defaulting to 1, and builds one snippet
 * view per view holder, passing the shared action listener to each.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type3

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class ZV4ImageTextViewRendererType3(
    viewType: Int = 1,
    val actionListener: SnippetActionListener? = null) :
    SnippetRenderer<V4ImageTextSnippetDataType3Data>(V4ImageTextSnippetDataType3Data::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V4ImageTextSnippetDataType3Data> {
        val context = parent.getContext()
        val snippetView = ZV4ImageTextSnippetType3(context, actionListener = actionListener)
        // The snippet is passed twice because it is both the item View and the DataBindable for
        // this data type.
        return DataViewHolder(snippetView, snippetView)
    }
}
