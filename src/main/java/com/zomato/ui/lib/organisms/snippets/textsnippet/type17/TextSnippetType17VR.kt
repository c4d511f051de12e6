/*
 * Supplies list holders for TextSnippetType17Data items by building a TextSnippetType17 view for
 * each one and handing it the renderer's optional listener.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type17

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class TextSnippetType17VR(val listener: TextSnippetInteraction? = null) :
  SnippetRenderer<TextSnippetType17Data>(TextSnippetType17Data::class.java) {
  override fun createViewHolder(parent: ViewGroup): DataViewHolder<TextSnippetType17Data> {
    // Each holder gets its own view, and a null listener is passed on as it is.
    val view = TextSnippetType17(parent.context, interaction = listener)
    return DataViewHolder(view, view)
  }
}
