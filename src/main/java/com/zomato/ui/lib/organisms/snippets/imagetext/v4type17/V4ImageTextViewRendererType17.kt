/*
 * Plugs ZV4ImageTextSnippetType17 into a recycler list as the renderer for
 * V4ImageTextSnippetDataType17 items, passing columnSpan on to SnippetRenderer.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type17

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class V4ImageTextViewRendererType17(
    private val interaction: ZV4ImageTextSnippetType17.InteractionListener? = null,
    columnSpan: Int = 1
) :
    SnippetRenderer<V4ImageTextSnippetDataType17>(
        V4ImageTextSnippetDataType17::class.java,
        columnSpan
    ) {

    /**
     * Builds a fresh snippet view for each holder, all sharing one interaction listener; the view
     * is passed twice because it is both the item view and the DataBindable that receives setData.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V4ImageTextSnippetDataType17> {
        val view =
            ZV4ImageTextSnippetType17(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }
}
