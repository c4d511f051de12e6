/*
 * Registers TextRightIconsSnippetData with a renderer that builds each row as a
 * TextRightIconsSnippet wired to one shared interaction, and the snippet serves as both the
 * holder's view and its data binder.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeTextRightIcons

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class TextRightIconsRenderer(
    private val interaction: TextRightIconsSnippet.TextRightIconsInteraction,
    supportedItemsCount: Int = 1
) : SnippetRenderer<TextRightIconsSnippetData>(TextRightIconsSnippetData::class.java, supportedItemsCount) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TextRightIconsSnippetData> =
        TextRightIconsSnippet(parent.context, interaction = interaction).let {
            DataViewHolder(it, it)
        }
}
