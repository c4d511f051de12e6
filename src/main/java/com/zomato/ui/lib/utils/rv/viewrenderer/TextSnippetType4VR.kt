package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4Interaction

/**
 * Renderer for TextSnippetType4Data. The constructor parameter is stored as a property.
 */
class TextSnippetType4VR(private val interaction: TextSnippetType4Interaction? = null) : SnippetRenderer<TextSnippetType4Data>(
    TextSnippetType4Data::class.java
) {
    /**
     * Views are built with the constructor's interaction, so it reaches
     * TextSnippetType4.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TextSnippetType4Data> =
        TextSnippetType4(parent.context, interaction = interaction).let { DataViewHolder(it, it) }
}
