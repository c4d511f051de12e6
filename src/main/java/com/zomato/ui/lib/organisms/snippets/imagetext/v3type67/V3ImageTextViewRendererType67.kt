/*
 * Renders V3ImageTextSnippetDataType67 items in a recycler list by building
 * ZV3ImageTextSnippetType67 views, wrapping each in a DataViewHolder and handing it the renderer's
 * interaction listener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type67

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.performance.utils.DefaultValueProvider
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * The type value, 1 by default, goes to SnippetRenderer together with the data class this renderer
 * accepts.
 */
class V3ImageTextViewRendererType67(
    val interactionListener: V3ImageTextSnippetType67Interaction? = null,
    type: Int = 1
) :
    SnippetRenderer<V3ImageTextSnippetDataType67>(
        V3ImageTextSnippetDataType67::class.java,
        type
    ) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType67> {
        val context: Context = parent.context
        val type67 = ZV3ImageTextSnippetType67(ctx = context, interaction = interactionListener)
        // Full width and wrapped height, so each view fills its list row and grows with its
        // content.
        type67.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        type67.inflate2 { DefaultValueProvider(3)() }
        return DataViewHolder(type67)
    }
}
