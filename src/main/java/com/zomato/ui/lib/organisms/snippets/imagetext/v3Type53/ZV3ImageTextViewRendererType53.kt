/*
 * Registers the snippet view with the list framework for ZV3ImageTextSnippetDataType53 items,
 * spanning two columns by default, and hands each new view the interaction given here.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class ZV3ImageTextViewRendererType53(private val interaction: ZV3ImageTextSnippetType53.SnippetInteraction? = null,
                                     columnSpan: Int = 2) :
    SnippetRenderer<ZV3ImageTextSnippetDataType53>(ZV3ImageTextSnippetDataType53::class.java, columnSpan) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV3ImageTextSnippetDataType53> {
        val view =ZV3ImageTextSnippetType53(parent.context, interaction = interaction)
        // The same view is passed twice: as the item view and, since it implements DataBindable,
        // as the binder.
        return DataViewHolder(
            view,
            view
        )
    }
}
