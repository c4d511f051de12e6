/*
 * Creates full-width, wrap-height V4ImageTextSnippetType2VH views for V4ImageTextSnippetDataType2
 * items. Each view receives the renderer's listener through its constructor. The same view object
 * is passed as both arguments of the DataViewHolder it is wrapped in. spanCount defaults to 1 and
 * is passed to the base renderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type2.V4ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type2.V4ImageTextSnippetType2VH

class V4ImageTextType2Renderer(val interaction: V4ImageTextSnippetType2VH.SnippetInteraction,
                               spanCount: Int = 1): SnippetRenderer<V4ImageTextSnippetDataType2>(V4ImageTextSnippetDataType2::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V4ImageTextSnippetDataType2> {
        return V4ImageTextSnippetType2VH(parent.context, interaction = interaction).let {
            // The width is fixed to MATCH_PARENT, so spanCount does not change the view's own
            // layout params here.
            it.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            DataViewHolder(it, it)
        }
    }

}
