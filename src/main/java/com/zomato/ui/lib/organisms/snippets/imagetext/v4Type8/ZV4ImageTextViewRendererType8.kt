/*
 * Plugs the type 8 snippet into the RecyclerView renderer framework, creating a sized snippet view
 * for each view holder.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4Type8

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SimpleViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R

class ZV4ImageTextViewRendererType8(
    private val interaction: ZV4ImageTextSnippetInteraction? = null, columnSpan: Int = 1
) : SnippetRenderer<ZV4ImageTextSnippetDataType8>(ZV4ImageTextSnippetDataType8::class.java, columnSpan) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV4ImageTextSnippetDataType8> {
        val snippetView = ZV4ImageTextSnippetType8(parent.context, interaction = interaction)
        // Sets the view's width from the items_per_screen dimension and the column span passed to
        // this renderer.
        ViewLayoutUtils.applyWidthRatio(snippetView, R.dimen.items_per_screen_image_text_v2_type_2, columnSpan)
        // The snippet goes in as both arguments because it is both the item view and the
        // DataBindable that receives each item.
        return SimpleViewHolder(snippetView, snippetView)
    }

}
