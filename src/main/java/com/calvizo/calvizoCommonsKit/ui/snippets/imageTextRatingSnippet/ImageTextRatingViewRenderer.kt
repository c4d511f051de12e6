/*
 * Builds list view holders for ImageTextRatingSnippetData items. Each holder wraps a new
 * ImageTextRatingSnippet created from the parent's context and given the renderer's interaction.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippet

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class ImageTextRatingViewRenderer(
    val interaction: ImageTextRatingInteraction,
    viewType: Int = 1
) : SnippetRenderer<ImageTextRatingSnippetData>(ImageTextRatingSnippetData::class.java, viewType) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextRatingSnippetData> {
        // Every snippet this renderer creates shares the single interaction passed to its
        // constructor.
        val snippet = ImageTextRatingSnippet(parent.context, interaction = interaction)
        return DataViewHolder(snippet, snippet)
    }
}
