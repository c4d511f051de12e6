/*
 * Creates ZV4ImageTextSnippetType13 views for V4ImageTextSnippetDataType13 items with no listener.
 * Only the width span reaches SnippetRenderer, and it defaults to 2, unlike the default of 1 used
 * by the other renderers here.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type13.V4ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type13.ZV4ImageTextSnippetType13

class ZV4ImageTextSnippetType13VR(
    snippetWidthSpan: Int = 2,
    // Accepted but not used by this renderer
    viewStyle: ZV4ImageTextSnippetType13.ViewStyle? = null
) : SnippetRenderer<V4ImageTextSnippetDataType13>(V4ImageTextSnippetDataType13::class.java,snippetWidthSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V4ImageTextSnippetDataType13> {
        // Only the context is passed, so views carry no listener or style from this renderer.
        val view = ZV4ImageTextSnippetType13(context = parent.context)
        return DataViewHolder(view, view)
    }

}
