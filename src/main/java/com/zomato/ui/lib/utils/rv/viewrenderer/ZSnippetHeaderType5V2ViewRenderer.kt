/*
 * Creates list rows for SnippetHeaderType5DataV2 by wrapping a new ZSnippetHeaderType5V2 in a
 * DataViewHolder. It takes no listener and no view type.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.headers.ZSnippetHeaderType5V2
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType5DataV2

class ZSnippetHeaderType5V2ViewRenderer :
    SnippetRenderer<SnippetHeaderType5DataV2>(SnippetHeaderType5DataV2::class.java) {

    /**
     * No layout params are set here, so the view's size is left to the view and its parent.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<SnippetHeaderType5DataV2> {
        val view = ZSnippetHeaderType5V2(parent.context)
        return DataViewHolder(view, view)
    }

}
