/*
 * Supplies grid holders for items of V3ImageTextSnippetDataType48, each built around a new
 * ZV3ImageTextSnippetType48 view that receives the renderer's optional interaction listener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type48

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AbstractDataViewHolder
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.GridRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareViewHolder

/**
 * Binds items of V3ImageTextSnippetDataType48; spanSize defaults to one grid column.
 */
class V3ImageTextViewRendererType48(val interactionListener: ImageTextInteraction? = null, spanSize: Int = 1)  :
GridRenderer<V3ImageTextSnippetDataType48>(V3ImageTextSnippetDataType48::class.java, spanSize){
    override fun createViewHolder(parent: ViewGroup): AbstractDataViewHolder<V3ImageTextSnippetDataType48> {
        // Each call builds its own view, and it gets a null interaction when the renderer was made
        // without a listener.
        val v3ImageTextSnippetType48 = ZV3ImageTextSnippetType48(
            parent.context,
            interaction = interactionListener
        )
        // The single snippet instance fills all three holder arguments.
        return WindowAwareViewHolder(v3ImageTextSnippetType48, v3ImageTextSnippetType48, v3ImageTextSnippetType48)
    }
}
