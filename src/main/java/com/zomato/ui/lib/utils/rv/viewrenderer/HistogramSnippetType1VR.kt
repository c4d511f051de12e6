/*
 * Renders histogram rating snippets as ZHistogramSnippetType1 views that fill the row width and
 * size to their content. Each bind runs the base bind and then pushes the item to the holder
 * through setData.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.ratingBar.histogramsnippet.type1.HistogramSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.ratingBar.histogramsnippet.type1.ZHistogramSnippetType1

class HistogramSnippetType1VR(
    columnSpan: Int = 1
) : SnippetRenderer<HistogramSnippetType1Data>(
    HistogramSnippetType1Data::class.java, columnSpan
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<HistogramSnippetType1Data> {
        val histogramSnippetType1 = ZHistogramSnippetType1(parent.context)
        // The view is built in code, so its size is set explicitly: width fills the parent and
        // height follows the content.
        histogramSnippetType1.layoutParams = ViewGroup.LayoutParams(
            MATCH_PARENT,
            WRAP_CONTENT
        )
        return DataViewHolder(histogramSnippetType1, histogramSnippetType1)
    }

    override fun bind(item: HistogramSnippetType1Data, holder: DataViewHolder<HistogramSnippetType1Data>?) {
        super.bind(item, holder)
        // Skipped when the holder is null.
        holder?.setData(item)
    }
}
