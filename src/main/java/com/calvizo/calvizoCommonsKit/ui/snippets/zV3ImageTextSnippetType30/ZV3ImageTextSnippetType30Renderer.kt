/*
 * Plugs the snippet into a RecyclerView renderer. Each view holder gets a new
 * ZV3ImageTextSnippetType30 built with the renderer's single interaction, so every row reports to
 * the same listener.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.zV3ImageTextSnippetType30

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class ZV3ImageTextSnippetType30Renderer(
    val interaction: ZV3ImageTextSnippetType30Interaction,
    spanCount: Int = 1
) : SnippetRenderer<ZV3ImageTextSnippetType30Data>(ZV3ImageTextSnippetType30Data::class.java, spanCount) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV3ImageTextSnippetType30Data> {
        val context: Context = parent.context
        val zV3ImageTextSnippetType30 = ZV3ImageTextSnippetType30(context, interaction = this.interaction)
        // The same snippet instance fills both constructor arguments of DataViewHolder.
        return DataViewHolder(
            zV3ImageTextSnippetType30,
            zV3ImageTextSnippetType30
        )
    }
}
