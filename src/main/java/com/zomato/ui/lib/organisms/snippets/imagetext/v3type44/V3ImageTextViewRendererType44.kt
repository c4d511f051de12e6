/*
 * Binds V3ImageTextSnippetDataType44 items to ZV3ImageTextSnippetType44 views, each wrapped in a
 * DataViewHolder, and passes along an optional interaction handler.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type44

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.performance.utils.DefaultValueProvider
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * A null actionHandler reaches the view as a null interaction, and viewType defaults to 1.
 */
class V3ImageTextViewRendererType44(
    @JvmField val actionHandler: ImageTextInteraction? = null,
    viewType: Int = 1
) : SnippetRenderer<V3ImageTextSnippetDataType44>(
    V3ImageTextSnippetDataType44::class.java,
    viewType
) {

    /**
     * Each call builds a fresh view from the parent's context without attaching it to the parent.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType44> =
        DataViewHolder(
            ZV3ImageTextSnippetType44(
                ctx = parent.context,
                interaction = actionHandler
            ).apply {
                // inflate2 runs before the view is wrapped in its holder.
                inflate2 { DefaultValueProvider(3)() }
            }
        )
}
