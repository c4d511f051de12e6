/*
 * Connects the type 15 image text snippet to the RecyclerView renderer setup by registering its
 * data class and column span, then building one snippet view per view holder with the renderer's
 * listener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type15

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class V3ImageTextViewRendererType15(
    val interaction: V3ImageTextSnippetType15Listener? = null,
    columnSpan: Int = 1,
) : SnippetRenderer<V3ImageTextSnippetDataType15>(V3ImageTextSnippetDataType15::class.java, columnSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType15> {
        // The same view is passed as both holder arguments, because the snippet is the item view
        // and also implements DataBindable.
        val v3ImageTextSnippetType15 = ZV3ImageTextSnippetType15(parent.context, null, 0, interaction)
        return DataViewHolder(v3ImageTextSnippetType15, v3ImageTextSnippetType15)
    }
}
