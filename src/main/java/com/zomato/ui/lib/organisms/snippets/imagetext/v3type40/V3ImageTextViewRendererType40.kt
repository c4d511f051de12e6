/*
 * Builds recycler rows for the type-40 card: each new holder wraps a fresh snippet view wired to
 * the optional listener and sized by a per-screen width ratio.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type40

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R

/**
 * itemLength defaults to 1 and goes to the base renderer along with the data class this renderer
 * matches.
 */
class V3ImageTextViewRendererType40(
    val listener: ZV3ImageTextSnippetType40Interaction? = null,
    itemLength: Int = 1
) : SnippetRenderer<ZV3ImageTextSnippetDataType40>(ZV3ImageTextSnippetDataType40::class.java, itemLength) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV3ImageTextSnippetDataType40> {
        val snippet = ZV3ImageTextSnippetType40(parent.context, interaction = listener)
        // Width comes from the items-per-screen dimen and the column span, set here at creation
        // before this method returns the holder.
        ViewLayoutUtils.applyWidthRatio(
            view = snippet,
            ratioRes = R.dimen.items_per_screen_image_text_v3_type_40,
            type = columnSpan
        )
        return DataViewHolder(snippet, snippet)
    }
}
