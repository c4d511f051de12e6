/*
 * Creates view holders for type-66 image-text snippets, passing an optional interaction callback
 * into each view and a column count, default 1, to SnippetRenderer.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type66

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.performance.utils.DefaultValueProvider
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class V3ImageTextViewRendererType66(
    val interactor: V3ImageTextSnippetInteraction? = null,
    column: Int = 1
) : SnippetRenderer<V3ImageTextSnippetDataType66>(V3ImageTextSnippetDataType66::class.java, column) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType66> {
        // Each call builds a fresh ZV3ImageTextSnippetType66 and configures it inside apply before
        // the holder wraps it.
        return DataViewHolder(ZV3ImageTextSnippetType66(parent.context, interaction = interactor).apply {
            // Gives the view full parent width and wrap-content height, as margin-capable layout
            // params.
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.MATCH_PARENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT
            )
            // Calls inflate2 with a lambda that invokes a new DefaultValueProvider built with 3.
            inflate2 { DefaultValueProvider(3)() }
        })
    }
}
