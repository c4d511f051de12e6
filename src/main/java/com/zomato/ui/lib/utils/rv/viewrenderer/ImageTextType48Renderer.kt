/*
 * Creates ZImageTextSnippetType48 views for ImageTextSnippetDataType48 items without a span count
 * argument. The view is built from the context alone. It is then given full-width, wrap-height
 * margin layout params, and the renderer's possibly null interaction is set as a property before
 * it is wrapped in a DataViewHolder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ZImageTextSnippetType48

class ImageTextType48Renderer(private val interaction: ZImageTextSnippetType48.SnippetInteraction?) : SnippetRenderer<ImageTextSnippetDataType48>(ImageTextSnippetDataType48::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType48> {
        return ZImageTextSnippetType48(parent.context).let {
            // MarginLayoutParams, unlike the plain LayoutParams used by sibling renderers, lets
            // margins be set on this view later.
            it.layoutParams = ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT)
            // The listener is assigned after construction, and the nullable constructor parameter
            // allows null here.
            it.interaction = interaction
            DataViewHolder(it, it)
        }
    }
}
