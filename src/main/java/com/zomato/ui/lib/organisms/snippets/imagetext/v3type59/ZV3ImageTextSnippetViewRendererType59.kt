/*
 * Creates view holders for type-59 image-text rows in a recycler list, giving each new snippet
 * view the listener for its click callbacks.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type59

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class ZV3ImageTextSnippetViewRendererType59(
    val interactionListener: V3ImageTextType59Listener? = null
) : SnippetRenderer<V3ImageTextSnippetDataType59>(V3ImageTextSnippetDataType59::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType59> {
        val view =
            ZV3ImageTextSnippetType59(ctx = parent.context, interaction = interactionListener)
        // The snippet implements DataBindable, so it serves as both the holder's view and its
        // binder.
        return DataViewHolder(view, view)
    }
}
