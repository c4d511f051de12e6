package com.zomato.ui.lib.organisms.snippets.textbutton.type3

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * Builds ZTextButtonSnippetType3 rows for a RecyclerView. The interaction, which may be null, is
 * passed to every view this renderer creates and hears taps on its button.
 */
class TextButtonViewRendererType3(
    private val interaction: ZTextButtonSnippetType3.Interaction? = null
) : SnippetRenderer<TextButtonSnippetDataType3>(TextButtonSnippetDataType3::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TextButtonSnippetDataType3> {
        // The snippet view is both the item view and the binder, so the same instance fills both
        // DataViewHolder arguments.
        return ZTextButtonSnippetType3(parent.context, interaction = interaction).let {
            DataViewHolder(it, it)
        }
    }
}
