/*
 * Creates list rows for TextSnippetType14Data. Each holder gets a new ZTextSnippetType14 that
 * fills the parent's width and wraps its content height.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.textsnippet.type14.TextSnippetType14Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type14.ZTextSnippetType14

class ZTextSnippetType14VR :
    SnippetRenderer<TextSnippetType14Data>(TextSnippetType14Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TextSnippetType14Data> {
        // The layout params are set inside apply, so the view is already sized when DataViewHolder
        // receives it as both of its arguments.
        val textSnippetType14 = ZTextSnippetType14(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        return DataViewHolder(textSnippetType14, textSnippetType14)
    }
}
