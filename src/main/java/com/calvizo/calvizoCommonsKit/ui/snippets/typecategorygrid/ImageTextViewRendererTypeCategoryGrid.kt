package com.calvizo.calvizoCommonsKit.ui.snippets.typecategorygrid

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * Renders category grid cells; numberOfColumns becomes the column span. Each cell is inflated
 * from image_text_category_grid, whose root is the cell itself, and gets this renderer's
 * interaction provider.
 */
class ImageTextViewRendererTypeCategoryGrid @JvmOverloads constructor(
    private val interaction: BaseCalvizoSnippetInteractionProvider? = null,
    numberOfColumns: Int = 1,
) : SnippetRenderer<ImageTextSnippetDataTypeCategoryGrid>(
    clazz = ImageTextSnippetDataTypeCategoryGrid::class.java,
    columnSpan = numberOfColumns
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataTypeCategoryGrid> {
        val snippet = LayoutInflater.from(parent.context)
            .inflate(R.layout.image_text_category_grid, parent, false) as ImageTextSnippetTypeCategoryGrid
        snippet.interaction = interaction
        // The cell is both the item view and the bindable target.
        return DataViewHolder(snippet, snippet)
    }
}
