/*
 * Creates ZV2ImageTextSnippetType40 cells for V2ImageTextSnippetDataType40 items, wiring in the
 * optional click callback. Each view is sized by passing the v2 type 40 items-per-screen dimen and
 * columnSpan to ViewLayoutUtils.applyWidthRatio. It adds no payload handling, so binding is
 * whatever SnippetRenderer does.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextType40ClickCallback
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.ZV2ImageTextSnippetType40

class ImageTextViewRendererV2Type40(
        protected val interaction: V2ImageTextType40ClickCallback? = null,
        viewType: Int = 1
) : SnippetRenderer<V2ImageTextSnippetDataType40>(V2ImageTextSnippetDataType40::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType40> {
        val snippetView = ZV2ImageTextSnippetType40(parent.context, interaction = interaction).apply {
            ViewLayoutUtils.applyWidthRatio(this, R.dimen.items_per_screen_image_text_v2_type_40, columnSpan)
        }
        // The same snippet view is passed as both holder arguments.
        return DataViewHolder(snippetView, snippetView)
    }

}
