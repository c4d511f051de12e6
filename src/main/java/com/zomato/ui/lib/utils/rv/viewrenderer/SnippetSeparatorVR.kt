/*
 * Supplies the renderer for separator configuration items, building a new
 * SnippetConfigSeparatorTypeView from the parent's context for each holder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.snippets.SnippetConfigSeparatorTypeView

class SnippetSeparatorVR : SnippetRenderer<SnippetConfigSeparatorType>(SnippetConfigSeparatorType::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<SnippetConfigSeparatorType> {
        val itemView = SnippetConfigSeparatorTypeView(parent.context)
        // The same view fills both holder arguments, and the holder's type parameter is inferred
        // from the return type.
        return DataViewHolder(itemView, itemView)
    }
}
