/*
 * Connects the snippet to a renderer-based list. It builds one BImageTextSnippetType1VH per
 * holder, and each one shares the renderer's click listener. Before each bind, it sizes the item's
 * image.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType1

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.utils.ViewStyleUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class BImageTextSnippetType1VR(
    private val clickListener: BImageTextSnippetType1ClickListener? = null,
    columnSpan: Int = 1
) : SnippetRenderer<BImageTextSnippetType1Data>(
    BImageTextSnippetType1Data::class.java,
    columnSpan
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<BImageTextSnippetType1Data> {
        val context = parent.context
        // Every holder gets the listener passed to this renderer, so all items report their taps
        // to the same place.
        val view = BImageTextSnippetType1VH(context, clickListener = clickListener)
        return DataViewHolder(view, view)
    }

    override fun bind(
        item: BImageTextSnippetType1Data,
        holder: DataViewHolder<BImageTextSnippetType1Data>?
    ) {
        holder?.let {
            // Image sizing runs only when a holder exists, and it runs before super.bind. This way
            // the dimensions are applied to the item before the base renderer binds it.
            ViewStyleUtils.setImageDimension(item.imageData, item)
        }
        super.bind(item, holder)
    }
}
