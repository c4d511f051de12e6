/*
 * Registers BImageTextSnippetType6Data with the snippet renderer at the given span count. Each
 * holder wraps a new BImageTextSnippetType6VH that shares this renderer's listener; the view is
 * passed twice, as the holder's view and as the DataBindable that receives the data.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType6

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class BImageTextSnippetType6VR(
    private val listener: BImageTextSnippetType6Listener? = null,
    spanCount: Int = 1
) : SnippetRenderer<BImageTextSnippetType6Data>(BImageTextSnippetType6Data::class.java, spanCount) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<BImageTextSnippetType6Data> {
        val view = BImageTextSnippetType6VH(context = parent.context, listener = listener)
        return DataViewHolder(view, view)
    }
}
