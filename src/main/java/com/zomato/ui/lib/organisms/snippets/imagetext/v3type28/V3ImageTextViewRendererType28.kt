/*
 * Creates type 28 snippet views for the recycler. Each view is wired to the given interaction and
 * sized as a share of the available width.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type28

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.applyWidthRatio
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R

class V3ImageTextViewRendererType28(
    val clickListener: ZV3ImageTextSnippetType28.Interaction? = null,
    columnSpan: Int = 1,
) : SnippetRenderer<V3ImageTextSnippetDataType28>(V3ImageTextSnippetDataType28::class.java, columnSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType28> {
        val view = ZV3ImageTextSnippetType28(parent.context, null, 0, clickListener)
        val widthRatioRes = R.dimen.items_per_screen_image_text_v3_type_28
        // The width comes from the items-per-screen dimension resource together with columnSpan,
        // which defaults to 1 here.
        view.applyWidthRatio(widthRatioRes, columnSpan)
        return DataViewHolder(view, view)
    }
}
