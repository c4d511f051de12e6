package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type66.V2ImageTextSnippetType66Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type66.ZV2ImageTextSnippetType66

/**
 * The actionListener parameter is accepted but never handed to the view.
 */
class V2ImageTextSnippetType66VR(
    actionListener: ZV2ImageTextSnippetType66.ActionListener? = null,
    columnSpan: Int = 1
) : SnippetRenderer<V2ImageTextSnippetType66Data>(
    V2ImageTextSnippetType66Data::class.java,
    columnSpan
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetType66Data> {
        // The view is always built with a null interaction listener, whatever the caller passes
        // in.
        val view = ZV2ImageTextSnippetType66(parent.context, interaction = null)
        return DataViewHolder(view, view)
    }
}
