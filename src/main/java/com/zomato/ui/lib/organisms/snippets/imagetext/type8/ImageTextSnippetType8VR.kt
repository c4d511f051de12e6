package com.zomato.ui.lib.organisms.snippets.imagetext.type8

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * Registers the type 8 data class with the list adapter, so each item of that class gets a type 8
 * snippet view.
 */
class ImageTextSnippetType8VR(
    val interaction: ImageTextSnippetType8Interaction? = null,
    columnSpan: Int = 1,
) : SnippetRenderer<ImageTextSnippetDataType8>(ImageTextSnippetDataType8::class.java, columnSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType8> {
        // The same view is both the item view and the target that the bound data goes to.
        val view = ZImageTextSnippetType8(parent.context, null, 0, interaction)
        return DataViewHolder(view, view)
    }
}
