/*
 * Supplies the renderer for SimpleTextData rows; each call to createViewHolder builds a new
 * SimpleTextDataView from the parent's context.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.utils.rv.SimpleTextDataView
import com.zomato.ui.lib.utils.rv.data.SimpleTextData

class SimpleTextViewRender : SnippetRenderer<SimpleTextData>(SimpleTextData::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<SimpleTextData> {
        val itemView = SimpleTextDataView(parent.context)
        // The one view instance is passed as both holder arguments, so the holder and its view are
        // the same object.
        return DataViewHolder<SimpleTextData>(itemView, itemView)
    }
}
