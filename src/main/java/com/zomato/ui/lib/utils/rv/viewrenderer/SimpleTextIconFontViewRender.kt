/*
 * Supplies the renderer for SimpleTextIconData rows; each call to createViewHolder builds a new
 * SimpleTextIconDataView from the parent's context.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.utils.rv.SimpleTextIconDataView
import com.zomato.ui.lib.utils.rv.data.SimpleTextIconData

class SimpleTextIconFontViewRender : SnippetRenderer<SimpleTextIconData>(SimpleTextIconData::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<SimpleTextIconData> {
        val itemView = SimpleTextIconDataView(parent.context)
        // The one view instance is passed as both holder arguments, so the holder and the view it
        // shows are the same object.
        return DataViewHolder<SimpleTextIconData>(itemView, itemView)
    }
}
