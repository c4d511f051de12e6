/*
 * Renders ImageTextSnippetDataType40 items as ZImageTextSnippetType40 views built with the
 * optional click listener, reports each item's own data as its UI tracking source, and names the
 * root_view child as the animated view.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ZImageTextSnippetType40

class ImageTextViewRendererType40(
    val interaction: ZImageTextSnippetType40.Type40ItemClickListener? = null,
    viewType: Int = 1
) : SnippetRenderer<ImageTextSnippetDataType40>(ImageTextSnippetDataType40::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType40> {
        val view = ZImageTextSnippetType40(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }

    /**
     * No separate tracking object is built, so tracking reads the same instance that is being
     * bound.
     */
    override fun getUiTrackingData(data: ImageTextSnippetDataType40): TrackingSource? {
        // The data itself is the tracking source.
        return data
    }

    /**
     * Returns null when view is null or has no root_view child.
     */
    override fun getAnimatedView(view: View?): View? {
        return view?.findViewById(R.id.root_view)
    }

}
