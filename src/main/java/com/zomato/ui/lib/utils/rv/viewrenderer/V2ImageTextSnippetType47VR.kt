/*
 * Builds item views for V2ImageTextSnippetDataType47 by creating a ZV2ImageTextSnippetType47 that
 * receives the optional styleConfig interaction and then sizing it. The span is kept in this
 * class's own spanCount property, which createViewHolder reads when setting the width.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.ZV2ImageTextSnippetType47

class V2ImageTextSnippetType47VR(
    val spanCount: Int = 1,
    val styleConfig: ZV2ImageTextSnippetType47.ZV2ImageTextSnippetType47Interaction? = null
) : SnippetRenderer<V2ImageTextSnippetDataType47>(V2ImageTextSnippetDataType47::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType47> {
        val snippet = ZV2ImageTextSnippetType47(context = parent.context, interaction = styleConfig)

        // The width comes from the type-47 items-per-screen dimen, with spanCount as the column
        // span, and is set before wrapping.
        ViewLayoutUtils.applyWidthRatio(
            view = snippet,
            widthDimen = R.dimen.items_per_screen_image_text_v2_type_47,
            columnSpan = spanCount
        )

        return DataViewHolder(snippet, snippet)
    }
}
