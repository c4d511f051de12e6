/*
 * Renderer that builds BImageTextSnippetType8 views wired to an optional click listener. On each
 * bind it sizes the item's image before the base class binds the data.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType8

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.utils.ViewStyleUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class BImageTextSnippetType8VR(
    val clickListener: BImageTextSnippetType8ClickListener? = null,
    spanCount: Int = 1
) : SnippetRenderer<BImageTextSnippetType8Data>(BImageTextSnippetType8Data::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<BImageTextSnippetType8Data> {

        val view = BImageTextSnippetType8(
            context = parent.context,
            listener = clickListener,
        )
        // The snippet view is passed as both constructor arguments of the holder.
        return DataViewHolder(view, view)
    }

    override fun bind(item: BImageTextSnippetType8Data, holder: DataViewHolder<BImageTextSnippetType8Data>?) {
        // Image sizing runs only when a holder exists, but super.bind is still called with a null
        // holder.
        holder?.let {
            ViewStyleUtils.setImageDimension(item.imageData, item)
        }

        super.bind(item, holder)
    }
}
