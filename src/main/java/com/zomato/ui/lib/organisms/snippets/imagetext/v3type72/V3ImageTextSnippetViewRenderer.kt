/*
 * Tells the recycler how to create views for rows whose data is V3ImageTextSnippetDataType72. The
 * renderer is keyed by that class.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type72

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class V3ImageTextSnippetViewRenderer(
    val interaction: V3ImageTextSnippetInteraction
) : SnippetRenderer<V3ImageTextSnippetDataType72>(V3ImageTextSnippetDataType72::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType72> {
        // Only the parent's context is used here, and each holder built by this renderer receives
        // the same interaction instance.
        val view = ZV3ImageTextSnippetType72(parent.context, interaction = interaction)
        return DataViewHolder(view)
    }
}
