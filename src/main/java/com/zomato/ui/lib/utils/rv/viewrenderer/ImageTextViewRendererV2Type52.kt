/*
 * Creates ZV2ImageTextSnippetType52 cells whose constructor receives columnSpan as widthOffset and
 * the optional SnippetStyle as tagStyle. Setup inside apply runs in a fixed order: first
 * full-width, wrap-height layout params, then width-ratio sizing, then inflate2.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.performance.utils.DefaultValueProvider
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type52.SnippetStyle
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type52.V2ImageTextSnippetDataType52
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type52.ZV2ImageTextSnippetType52

/**
 * interaction is typed SnippetStyle and reaches the view only as its tagStyle argument.
 */
class ImageTextViewRendererV2Type52(
    protected val interaction: SnippetStyle? = null,
    viewType: Int = 1
) : SnippetRenderer<V2ImageTextSnippetDataType52>(V2ImageTextSnippetDataType52::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType52> {
        val snippetView = ZV2ImageTextSnippetType52(parent.context, widthOffset = columnSpan, tagStyle = interaction).apply {
            // These params are already in place when applyWidthRatio is called on the view.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            ViewLayoutUtils.applyWidthRatio(this, R.dimen.items_per_screen_image_text_v2_type_52, columnSpan)
            // The layout is inflated with the DefaultValueProvider(3) callback, as the other async
            // cells are.
            inflate2 { DefaultValueProvider(3)() }
        }
        return DataViewHolder(snippetView, snippetView)
    }

}
