package com.zomato.ui.lib.organisms.snippets.imagetext.v3type16

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * Renders V3ImageTextSnippetDataType16 items as V3ImageTextSnippetType16 views, each full width and
 * handed [interaction]; column (1 by default) is the span passed to SnippetRenderer.
 */
class V3ImageTextViewRendererType16(
    private val interaction: V3ImageTextSnippetType16.ButtonClickListener? = null,
    column: Int = 1
) : SnippetRenderer<V3ImageTextSnippetDataType16>(V3ImageTextSnippetDataType16::class.java, column) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType16> {
        val view = V3ImageTextSnippetType16(parent.context, interaction = interaction).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return DataViewHolder(view, view)
    }
}
