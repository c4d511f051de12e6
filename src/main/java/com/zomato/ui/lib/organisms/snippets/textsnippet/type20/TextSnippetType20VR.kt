/*
 * Builds RecyclerView view holders for type 20 text snippet data, passing the optional listener to
 * each new TextSnippetType20 view as its interaction.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type20

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class TextSnippetType20VR(
    val listener: TextSnippetType20Listener? = null
) : SnippetRenderer<TextSnippetType20Data>(TextSnippetType20Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TextSnippetType20Data> {
        // The view is created from the parent's context and passed as both DataViewHolder
        // arguments. A null listener is passed through unchanged.
        return TextSnippetType20(context = parent.context, interaction = listener).let {
            DataViewHolder(it, it)
        }
    }
}
