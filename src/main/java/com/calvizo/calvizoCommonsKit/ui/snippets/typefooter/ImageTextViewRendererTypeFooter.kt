package com.calvizo.calvizoCommonsKit.ui.snippets.typefooter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.atomiclib.utils.setViewSize

/**
 * Renders footer snippet data in a list; numberOfColumns becomes the column span.
 */
class ImageTextViewRendererTypeFooter @JvmOverloads constructor(
    private val footerClickListener: ImageTextSnippetTypeFooter.FooterClickListener? = null,
    numberOfColumns: Int = 1,
) : SnippetRenderer<ImageTextSnippetTypeFooter, ImageTextSnippetDataTypeFooter>(
    dataType = ImageTextSnippetDataTypeFooter::class.java,
    columnSpan = numberOfColumns
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val snippet = ImageTextSnippetTypeFooter(
            ctx = parent.context,
            footerClickListener = footerClickListener
        )
        // Width follows the column span so the snippet fills its share of the row.
        snippet.setViewSize(
            widthRatio = 1.0f,
            numColumns = columnSpan
        )
        // The snippet serves as both the item view and the bindable target.
        return DataViewHolder(snippet, snippet)
    }
}
