package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type66.V2ImageTextSnippetType66Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type66.ZV2ImageTextSnippetType66

/**
 * The actionListener parameter is handed to the view as its interaction listener.
 */
class V2ImageTextSnippetType66VR(
    private val actionListener: ZV2ImageTextSnippetType66.ActionListener? = null,
    columnSpan: Int = 1
) : SnippetRenderer<V2ImageTextSnippetType66Data>(
    V2ImageTextSnippetType66Data::class.java,
    columnSpan
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetType66Data> {
        // The view is built with the interaction listener that the caller passes
        // in.
        val view = ZV2ImageTextSnippetType66(parent.context, interaction = actionListener)
        return DataViewHolder(view, view)
    }
}
