/*
 * Links BInputImageTextSnippetData to its view holder, passing columnSpan to the base renderer.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bInputImageTextSnippet

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class BInputImageTextSnippetVR(
    val listener: InputImageTextListener? = null,
    columnSpan: Int = 1,
    ) : SnippetRenderer<BInputImageTextSnippetData>(
    BInputImageTextSnippetData::class.java,
    columnSpan
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<BInputImageTextSnippetData> {
        // Every holder gets the listener passed to this renderer.
        val dataView = BInputImageTextSnippetVH(context = parent.context, interaction = listener)
        // One view acts as both the holder's view and its data binder.
        return DataViewHolder(dataView, dataView)
    }
}
