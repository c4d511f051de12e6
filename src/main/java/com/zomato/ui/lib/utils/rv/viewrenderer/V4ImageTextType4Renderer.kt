/*
 * Creates full-width, wrap-height V4ImageTextSnippetType4VH views for V4ImageTextSnippetDataType4
 * items. The renderer's click listener is passed into each view's constructor. Each view is
 * wrapped in a DataViewHolder that takes the view for both arguments. spanCount defaults to 1.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type4.V4ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type4.V4ImageTextSnippetType4VH

class V4ImageTextType4Renderer(
    val interaction: V4ImageTextSnippetType4VH.V4Type4ClickListener,
    spanCount: Int = 1,
) : SnippetRenderer<V4ImageTextSnippetDataType4>(V4ImageTextSnippetDataType4::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V4ImageTextSnippetDataType4> {
        return V4ImageTextSnippetType4VH(parent.context, interaction = interaction).let {
            // Layout params are set here, not by ViewLayoutUtils, so width never depends on
            // columnSpan.
            it.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            DataViewHolder(it, it)
        }
    }
}
