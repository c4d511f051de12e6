/*
 * Renders quick pill items in a RecyclerView. Each holder wraps a new QuickPillView built with the
 * shared QuickPillInteraction, and all binding is inherited from SnippetRenderer.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.data.QuickPillsItemData
import com.zomato.chatsdk.chatuikit.snippets.QuickPillView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class QuickPillsRenderer(
    val interaction: QuickPillView.QuickPillInteraction
) : SnippetRenderer<QuickPillsItemData>(QuickPillsItemData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<QuickPillsItemData> =
        with(QuickPillView(parent.context, interaction = interaction)) {
            // One QuickPillView serves as both DataViewHolder arguments.
            DataViewHolder(this, this)
        }
}
