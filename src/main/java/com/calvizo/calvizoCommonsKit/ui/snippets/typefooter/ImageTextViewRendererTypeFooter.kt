/*
 * Plugs the footer snippet into a RecyclerView renderer. Each view holder wraps a new
 * ImageTextSnippetTypeFooter that shares the renderer's single click listener and is sized for the
 * column span.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typefooter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.atomiclib.utils.setViewSize
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils

/**
 * numberOfColumns becomes the base class's columnSpan, which createViewHolder reuses when sizing
 * each view.
 */
class ImageTextViewRendererTypeFooter @JvmOverloads constructor(
    private val footerClickListener: ImageTextSnippetTypeFooter.FooterClickListener? = null,
    numberOfColumns: Int = 1,
) : SnippetRenderer<ImageTextSnippetDataTypeFooter>(
    clazz = ImageTextSnippetDataTypeFooter::class.java,
    columnSpan = numberOfColumns
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataTypeFooter> {
        val snippet = ImageTextSnippetTypeFooter(
            ctx = parent.context,
            footerClickListener = footerClickListener
        )
        ViewLayoutUtils.setViewSize(
            view = snippet,
            visibleCards = 1.0f,
            type = columnSpan
        )
        // The same snippet fills both slots, since it is the item view and also implements
        // DataBindable through setData.
        return DataViewHolder(snippet, snippet)
    }
}
