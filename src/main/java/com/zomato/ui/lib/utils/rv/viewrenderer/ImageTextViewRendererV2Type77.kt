/*
 * Creates ZV2ImageTextSnippetType77 cells for V2ImageTextSnippetDataType77 items, passing the
 * optional listener typed as the view's nested ImageTextInteraction. Each view is sized with its
 * own v2 type 77 items-per-screen dimen and columnSpan.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetDataType77
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.ZV2ImageTextSnippetType77

class ImageTextViewRendererV2Type77(
    protected val interaction: ZV2ImageTextSnippetType77.ImageTextInteraction? = null,
    viewType: Int = 1
) : SnippetRenderer<V2ImageTextSnippetDataType77>(V2ImageTextSnippetDataType77::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType77> {
        val snippetView = ZV2ImageTextSnippetType77(parent.context, interaction = this.interaction).apply {
            ViewLayoutUtils.applyWidthRatio(this, R.dimen.items_per_screen_image_text_v2_type_77, columnSpan)
        }
        // The same snippet view is passed as both holder arguments, and no payload handling is
        // added.
        return DataViewHolder(snippetView, snippetView)
    }

}
