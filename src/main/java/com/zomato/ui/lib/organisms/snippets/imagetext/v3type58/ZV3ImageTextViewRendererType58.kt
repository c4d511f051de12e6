/*
 * Builds the view holders for type-58 image-text snippets in a recycler list. Each new view gets
 * the shared click listener, and its width is set from a per-screen dimension and the column span.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type58

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R

class ZV3ImageTextViewRendererType58(
    val clickListener: ZV3ImageTextType58ClickListener? = null,
    columnSpan: Int = 1
) : SnippetRenderer<V3ImageTextSnippetDataType58>(V3ImageTextSnippetDataType58::class.java, columnSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType58> {
        val view = ZV3ImageTextSnippetType58(
                parent.context,
                interaction = clickListener
            ).also {
                ViewLayoutUtils.applyWidthRatio(it, R.dimen.items_per_screen_image_text_v3_type_58, columnSpan)
            }
        // The snippet view is passed twice, as the holder's item view and as the object that binds
        // its data.
        return DataViewHolder(view, view)
    }

}
