/*
 * Creates ZV2ImageTextSnippetType48 cells for V2ImageTextSnippetDataType48 items, with no sizing,
 * no layout params of its own and no payload handling.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type48.ImageTextType48Listener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type48.V2ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type48.ZV2ImageTextSnippetType48

/**
 * The listener may be null, and the view then receives null.
 */
class ImageTextViewRendererV2Type48(
    private val interaction: ImageTextType48Listener? = null,
    viewType: Int = 1
) : SnippetRenderer<V2ImageTextSnippetDataType48>(V2ImageTextSnippetDataType48::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType48> {
        // The view is built with the constructor's interaction argument as its listener.
        val snippetView = ZV2ImageTextSnippetType48(parent.context, interaction = interaction)
        // Only the view is passed to the holder, unlike the two-argument DataViewHolder calls in
        // the sibling renderers.
        return DataViewHolder(snippetView)
    }

}
