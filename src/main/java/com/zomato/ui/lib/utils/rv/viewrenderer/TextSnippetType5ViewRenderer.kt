/*
 * Creates ZTextSnippetType5Data item views that fill the list width and wrap their content height,
 * each sharing the optional click listener.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.ZTextSnippetType5
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.ZTextSnippetType5Data

class TextSnippetType5ViewRenderer(
    val clickListener: ZTextSnippetType5.ClickListener?
) : SnippetRenderer<ZTextSnippetType5Data>(ZTextSnippetType5Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZTextSnippetType5Data> {
        // The listener may be null, and it is handed to every view as is.
        val v = ZTextSnippetType5(parent.context, clickListener = clickListener)
        v.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Unlike the other renderers here, the holder gets the view as its only argument.
        return DataViewHolder(v)
    }

}
