/*
 * Creates type 7 snippet view holders that are built with the click listener and given full-width,
 * wrap-content params. Binding is left entirely to SnippetRenderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type7.V4ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type7.V4ImageTextSnippetType7VH

class V4ImageTextSnippetType7ViewRenderer(val interaction: V4ImageTextSnippetType7VH.V4Type7ClickListener, columnSpan: Int = 1) :
    SnippetRenderer<V4ImageTextSnippetDataType7>(V4ImageTextSnippetDataType7::class.java, columnSpan) {

    override fun createViewHolder(parent: ViewGroup) : DataViewHolder<V4ImageTextSnippetDataType7> {
        val view = V4ImageTextSnippetType7VH(parent.context, interaction = interaction)
        // Width is fixed to the parent here. columnSpan reaches only the superclass and is not
        // used for sizing in this method.
        view.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        return DataViewHolder(view, view)
    }
}
