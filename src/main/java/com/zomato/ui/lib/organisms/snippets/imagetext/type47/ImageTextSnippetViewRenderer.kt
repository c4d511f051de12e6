/*
 * Links ImageTextSnippetDataType47 items to their view. The renderer is registered for that data
 * class at the given priority and builds one ZImageTextSnippetType47 per view holder, handing over
 * the shared interaction so button taps reach the caller.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type47

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class ImageTextSnippetViewRenderer(
    private val interaction: ZImageTextSnippetType47.ItemInteraction,
    priority: Int = 1
) : SnippetRenderer<ImageTextSnippetDataType47>(ImageTextSnippetDataType47::class.java, priority) {
    /**
     * The snippet view fills both DataViewHolder slots because it is both the Android view and the
     * DataBindable for this data type.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType47> {
        val view = ZImageTextSnippetType47(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }
}
